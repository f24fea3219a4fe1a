/*
 * Holds the navigation action from the flat poll card screen to the voters table, carrying a
 * required reportTable and two optional trees. getArguments writes each argument under a key from
 * StringDecoder.decode. It picks putParcelable or putSerializable by testing the declared class,
 * so the Bundle layout is the same whether the trees are null or not.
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

data class FlatPollCardToVotersDirections(
        val reportTable: ReportTableDto,
        val locationsTree: LocationsTreeObj?,
        val organizationsTree: OrganizationsTreeObj?
): NavDirections
{
    // The factory leaves both trees null; getArguments still writes them, as null entries, as long
    // as their classes are Parcelable or Serializable.
    companion object {
        /** The flat poll card's action to the voters table for [reportTable], with no trees. */
        fun flatPollCardToVoters(reportTable: ReportTableDto) = FlatPollCardToVotersDirections(reportTable, null, null)
    }

    override fun getActionId(): Int = R.id.action_flatPollCardFragment_to_votersTableFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
            result.putParcelable(strings.StringDecoder.decode(-1404818058308559L), this.reportTable as Parcelable)
        } else {
            // reportTable is required, so a class that is neither Parcelable nor Serializable
            // makes getArguments throw rather than drop it.
            if (!Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                throw UnsupportedOperationException(ReportTableDto::class.java.name.toString() + strings.StringDecoder.decode(-1404895367719887L))
            }
            result.putSerializable(strings.StringDecoder.decode(-1404856713014223L), this.reportTable as Serializable)
        }
        // Unlike reportTable, a tree whose class is neither Parcelable nor Serializable is left
        // out of the Bundle with no exception. The same rule applies to organizationsTree below,
        // so a reader of this Bundle must treat a missing tree key as possible.
        if (Parcelable::class.java.isAssignableFrom(LocationsTreeObj::class.java)) {
            result.putParcelable(strings.StringDecoder.decode(-1405165950659535L), this.locationsTree as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationsTreeObj::class.java)) {
            result.putSerializable(
                strings.StringDecoder.decode(-1405234670136271L),
                this.locationsTree as Serializable?
            )
        }
        if (Parcelable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)) {
            result.putParcelable(strings.StringDecoder.decode(-1405303389613007L), this.organizationsTree as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)) {
            result.putSerializable(
                strings.StringDecoder.decode(-1405354929220559L),
                this.organizationsTree as Serializable?
            )
        }
        return result
    }
}
