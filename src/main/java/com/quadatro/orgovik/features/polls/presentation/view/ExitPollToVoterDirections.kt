/*
 * Holds the navigation action from the exit poll screen to the voter screen and the arguments it
 * carries. getActionId names the action, and getArguments packs voter, reportTable, enabled and
 * position into a new Bundle under keys from StringDecoder.decode. An object argument goes in with
 * putParcelable when its declared class implements Parcelable, and otherwise with putSerializable.
 * The check is made on the class, not on the value.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import java.io.Serializable

data class ExitPollToVoterDirections(
        val voter: VoterUI?,
        val reportTable: ReportTableDto,
        val enabled: Boolean,
        val position: Int
): NavDirections
{
    override fun getActionId(): Int = R.id.action_exitPollFragment_to_voterFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // voter is nullable, so a null voter is still written, as a null entry under its key,
        // rather than being left out.
        if (Parcelable::class.java.isAssignableFrom(VoterUI::class.java)) {
            result.putParcelable(strings.StringDecoder.decode(-1529526728715215L), this.voter as Parcelable?)
        } else {
            // A class that is neither Parcelable nor Serializable cannot go into a Bundle, so
            // getArguments throws here instead of returning a partly filled Bundle; reportTable
            // below gets the same check.
            if (!Serializable::class.java.isAssignableFrom(VoterUI::class.java)) {
                throw UnsupportedOperationException(VoterUI::class.java.name.toString() + strings.StringDecoder.decode(-1529578268322767L))
            }
            result.putSerializable(strings.StringDecoder.decode(-1529552498518991L), this.voter as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
            result.putParcelable(strings.StringDecoder.decode(-1529848851262415L), this.reportTable as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                throw UnsupportedOperationException(ReportTableDto::class.java.name.toString() + strings.StringDecoder.decode(-1529926160673743L))
            }
            result.putSerializable(strings.StringDecoder.decode(-1529887505968079L), this.reportTable as Serializable)
        }
        // enabled and position are primitives and go in directly under their own keys, after both
        // object arguments.
        result.putBoolean(strings.StringDecoder.decode(-1530196743613391L), this.enabled)
        result.putInt(strings.StringDecoder.decode(-1530269758057423L), this.position)
        return result
    }
}
