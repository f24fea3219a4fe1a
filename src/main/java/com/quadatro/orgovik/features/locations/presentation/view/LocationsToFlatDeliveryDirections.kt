/*
 * Carries a report table and a task from the locations screen to the flat delivery screen as a
 * NavDirections action. getArguments writes each value under its own decoded key. It checks
 * whether the declared class is Parcelable, or failing that Serializable, and throws
 * UnsupportedOperationException if it is neither. The action id names the destination, and
 * toString wraps both values in decoded text.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import strings.StringDecoder
import java.io.Serializable

data class LocationsToFlatDeliveryDirections(val reportTable: ReportTableDto, val task: FullTask) :
    NavDirections {
    override fun getActionId(): Int = R.id.action_locationsFragment_to_flatDeliveryFragment

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // Both values are required here, so each type check ends in a throw rather than skipping
        // the key; Parcelable wins when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
            bundle.putParcelable(StringDecoder.decode(-1831995505568719L), this.reportTable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
            bundle.putSerializable(StringDecoder.decode(-1832034160274383L), this.reportTable as Serializable)
        } else {
            throw UnsupportedOperationException(ReportTableDto::class.java.name + StringDecoder.decode(-1832072814980047L))
        }
        if (Parcelable::class.java.isAssignableFrom(FullTask::class.java)) {
            bundle.putParcelable(StringDecoder.decode(-1832343397919695L), this.task as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FullTask::class.java)) {
            bundle.putSerializable(StringDecoder.decode(-1832364872756175L), this.task as Serializable)
        } else {
            throw UnsupportedOperationException(FullTask::class.java.name + StringDecoder.decode(-1832386347592655L))
        }
        return bundle
    }

    /**
     * The output is built from a decoded prefix, the report table, a decoded separator, the task
     * and a closing parenthesis.
     */
    override fun toString(): String =
        StringDecoder.decode(-1832717060074447L) + reportTable + StringDecoder.decode(-1832957578243023L) + task + ")"
}
