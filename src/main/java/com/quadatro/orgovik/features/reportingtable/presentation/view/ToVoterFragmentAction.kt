/*
 * Describes the navigation from the voters table to the voter screen, carrying the voter, the
 * report table, a read-only flag and the voter's index. getArguments packs them into a fresh
 * Bundle on each call, choosing Parcelable or Serializable storage from the declared class and
 * throwing UnsupportedOperationException when a type supports neither. equals and hashCode compare
 * the same four values.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import java.io.Serializable
import strings.StringDecoder

@Suppress("CAST_NEVER_SUCCEEDS")
internal class ToVoterFragmentAction(
    private val voter: VoterUI?,
    private val reportTable: ReportTableDto,
    private val readonly: Boolean,
    private val voterIndex: Int,
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VoterUI::class.java)) {
            // The voter is nullable; a null voter is still written under its key as a null entry.
            result.putParcelable(StringDecoder.decode(-1932261517093839L), this.voter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VoterUI::class.java)) {
            result.putSerializable(StringDecoder.decode(-1932287286897615L), this.voter as Serializable?)
        } else {
            throw UnsupportedOperationException(
                VoterUI::class.java.name + StringDecoder.decode(-1932313056701391L)
            )
        }
        if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
            // The report table is non-null, so it is cast without a nullable type.
            result.putParcelable(StringDecoder.decode(-1932583639641039L), this.reportTable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
            result.putSerializable(StringDecoder.decode(-1932622294346703L), this.reportTable as Serializable)
        } else {
            throw UnsupportedOperationException(
                ReportTableDto::class.java.name + StringDecoder.decode(-1932660949052367L)
            )
        }
        result.putBoolean(StringDecoder.decode(-1932931531992015L), this.readonly)
        result.putInt(StringDecoder.decode(-1933004546436047L), this.voterIndex)
        return result
    }

    /**
     * Identifies the navigation-graph action from the voters table to the voter fragment.
     */
    override fun getActionId(): Int = R.id.action_votersTableFragment_to_voterFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToVoterFragmentAction) return false
        if (this.voter != other.voter) return false
        if (this.reportTable != other.reportTable) return false
        if (this.readonly != other.readonly) return false
        if (this.voterIndex != other.voterIndex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = voter.hashCode()
        result = 31 * result + reportTable.hashCode()
        // The flag contributes 1 or 0, so two actions that differ only in readonly get hashes 31
        // apart.
        result = 31 * result + (if (readonly) 1 else 0)
        result = 31 * result + voterIndex.hashCode()
        return result
    }

    /**
     * Assembles a readable summary of all four values, closed by ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1933081855847375L))
        builder.append(voter)
        builder.append(StringDecoder.decode(-1933288014277583L))
        builder.append(reportTable)
        builder.append(StringDecoder.decode(-1933339553885135L))
        AppUtils.appendFlagText(builder, readonly, -1933425453231055L)
        return ViewHelpers.appendIntAndBuild(builder, voterIndex, ')')
    }
}
