/*
 * Carries a required voter report plus optional location and organization trees as navigation
 * directions for the action R.id.action_flatPollFragment_to_votersTableFragment. getArguments
 * packs each value into a Bundle and getActionId names the action; the navigation library reads
 * both when it navigates. For each value, getArguments chooses putParcelable or putSerializable by
 * testing the declared class.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import java.io.Serializable

data class FlatPollToVotersTableArgs(
    val report:ReportTableDto,
    val locations:LocationsTreeObj?,
    val organizations:OrganizationsTreeObj?,
) :  NavDirections {

    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The test is on the declared class, not the runtime value, so the same branch is
            // taken every time, and the cast cannot fail because report is non-null and its class
            // implements the interface.
            if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                result.putParcelable(strings.StringDecoder.decode(-1520404218178511L), this.report as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                result.putSerializable(strings.StringDecoder.decode(-1520442872884175L), this.report as Serializable)
            } else {
                // The report is required, so a class that is neither Parcelable nor Serializable
                // makes building the arguments fail instead of silently dropping the report.
                throw UnsupportedOperationException(
                    ReportTableDto::class.java.name +
                        strings.StringDecoder.decode(-1520481527589839L)
                )
            }
            // Unlike the report, an unsupported class here just leaves the key out without
            // throwing, and a null locations is stored as a null entry under its key.
            if (Parcelable::class.java.isAssignableFrom(LocationsTreeObj::class.java)) {
                result.putParcelable(strings.StringDecoder.decode(-1520752110529487L), this.locations as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocationsTreeObj::class.java)) {
                result.putSerializable(strings.StringDecoder.decode(-1520820830006223L), this.locations as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)) {
                result.putParcelable(strings.StringDecoder.decode(-1520889549482959L), this.organizations as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)) {
                result.putSerializable(strings.StringDecoder.decode(-1520941089090511L), this.organizations as Serializable?)
            }
            return result
        }

    override fun getActionId(): Int
        = R.id.action_flatPollFragment_to_votersTableFragment

    override fun toString(): String =
        strings.StringDecoder.decode(-1521031283403727L) + report + strings.StringDecoder.decode(-1521263211637711L) + locations +
            strings.StringDecoder.decode(-1521344816016335L) + organizations + ")"
}
