/*
 * Describes the navigation action from the geo tree screen to the geo poll screen and packs its
 * task and geo point into an argument bundle. For each value, getArguments checks at run time
 * whether the declared class implements Parcelable and then Serializable, and stores the value the
 * first way that fits. A type that implements neither makes it throw
 * UnsupportedOperationException. toString joins decoded labels with both values.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.io.Serializable

data class GeoTreeToGeoPollDirections(val task: FullTask, val geoPoint: GeoPointUI) :
    NavDirections {
    override fun getActionId(): Int = R.id.action_geoTreeFragment_to_geoPollFragment

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FullTask::class.java)) {
            bundle.putParcelable(StringDecoder.decode(-1803498397559759L), this.task as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FullTask::class.java)) {
            bundle.putSerializable(StringDecoder.decode(-1803519872396239L), this.task as Serializable)
        } else {
            // This check runs each time the bundle is built rather than when the object is
            // created, so an unsupported type only fails once the arguments are requested.
            throw UnsupportedOperationException(FullTask::class.java.name + StringDecoder.decode(-1803541347232719L))
        }
        if (Parcelable::class.java.isAssignableFrom(GeoPointUI::class.java)) {
            bundle.putParcelable(StringDecoder.decode(-1803811930172367L), this.geoPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GeoPointUI::class.java)) {
            bundle.putSerializable(StringDecoder.decode(-1803850584878031L), this.geoPoint as Serializable)
        } else {
            throw UnsupportedOperationException(GeoPointUI::class.java.name + StringDecoder.decode(-1803889239583695L))
        }
        return bundle
    }

    override fun toString(): String =
        StringDecoder.decode(-1804219952065487L) + task + StringDecoder.decode(-1804413225593807L) + geoPoint + ")"
}
