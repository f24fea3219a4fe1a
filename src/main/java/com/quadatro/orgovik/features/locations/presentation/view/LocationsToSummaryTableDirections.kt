/*
 * Builds the arguments for the action from the locations screen to the summary table screen. The
 * bundle holds a locations tree, a task, a title and an organizations tree, each under a decoded
 * key. The task is required and goes through the Parcelable, then Serializable, then throw check.
 * The two tree values are nullable and have no throwing fallback. The title is stored as a plain
 * string, and toString assembles all four values with decoded separators.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.io.Serializable

data class LocationsToSummaryTableDirections(
    val locationsTree: LocationsTreeObj?,
    val task: FullTask,
    val title: String?,
    val organizationsTree: OrganizationsTreeObj?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_locationsFragment_to_summaryTableFragment

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // A null locationsTree passes through the nullable cast and is stored as a null entry
        // under the key.
        if (Parcelable::class.java.isAssignableFrom(LocationsTreeObj::class.java)) {
            bundle.putParcelable(StringDecoder.decode(-1805873514474447L), this.locationsTree as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationsTreeObj::class.java)) {
            bundle.putSerializable(StringDecoder.decode(-1805946528918479L), this.locationsTree as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(FullTask::class.java)) {
            bundle.putParcelable(StringDecoder.decode(-1806019543362511L), this.task as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FullTask::class.java)) {
            bundle.putSerializable(StringDecoder.decode(-1806041018198991L), this.task as Serializable)
        } else {
            throw UnsupportedOperationException(FullTask::class.java.name + StringDecoder.decode(-1806062493035471L))
        }
        // A null title is stored as a null string value under its key.
        bundle.putString(StringDecoder.decode(-1806333075975119L), this.title)
        if (Parcelable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)) {
            // This follows the same nullable rule as the locations tree: a null value is stored as
            // null, and a class with neither interface adds no key.
            bundle.putParcelable(StringDecoder.decode(-1806363140746191L), this.organizationsTree as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)) {
            bundle.putSerializable(StringDecoder.decode(-1806453335059407L), this.organizationsTree as Serializable?)
        }
        return bundle
    }

    /**
     * The four values are appended in constructor order, each after a decoded label, and the
     * result is closed with a parenthesis; null trees or a null title are appended as the text
     * null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1806565004209103L))
        builder.append(locationsTree)
        builder.append(StringDecoder.decode(-1806839882116047L))
        builder.append(task)
        builder.append(StringDecoder.decode(-1806874241854415L))
        builder.append(title)
        builder.append(StringDecoder.decode(-1806917191527375L))
        return builder.append(organizationsTree).append(')').toString()
    }
}
