/*
 * Carries GeoMapFragment's two navigation arguments, the map points and the full task, and
 * rebuilds them from a Bundle. fromBundle checks the points through ViewHelpers.hasArgument and
 * the task through Bundle.containsKey. Each value must be present, of a Parcelable or Serializable
 * class, and non-null, or an exception is thrown. equals and hashCode use both fields, and
 * toString joins them between decoded text pieces.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.FullTask
import app.helpers.ViewHelpers
import strings.StringDecoder
import java.io.Serializable

/**
 * Even though this is a data class, equals, hashCode and toString are written out below, so a new
 * field must be added to each of them by hand.
 */
data class GeoMapFragmentArgs(
        public val geoMapPoints: GeoMapPoints,
    public val fullTask: FullTask,
    ) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        other as GeoMapFragmentArgs

        if (geoMapPoints != other.geoMapPoints) return false
        if (fullTask != other.fullTask) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geoMapPoints.hashCode()
        // The standard 31-multiplier mix of the two field hashes. Its order, points first, must
        // stay the same for equal objects to give equal hashes.
        result = 31 * result + fullTask.hashCode()
        return result
    }

    override fun toString(): String {
        // Decoded prefix, then the points, a decoded separator, the task and a closing
        // parenthesis.
        return StringDecoder.decode(-1174745250196431L) + geoMapPoints +
                StringDecoder.decode(-1174861214313423L) + fullTask + ")"
    }


    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GeoMapFragmentArgs {
            val __geoMapPoints : GeoMapPoints?
            if (ViewHelpers.hasArgument(-1176038035352527L, bundle, GeoMapFragmentArgs::class.java, -1176068100123599L)) {
                // GeoMapPoints implements Serializable, so this class check always passes and the
                // UnsupportedOperationException branch is not reached for the points.
                if (Parcelable::class.java.isAssignableFrom(GeoMapPoints::class.java) ||
                        Serializable::class.java.isAssignableFrom(GeoMapPoints::class.java)) {
                    // The value is cast to a nullable GeoMapPoints. A stored value of another type
                    // fails the cast with ClassCastException rather than IllegalArgumentException.
                    __geoMapPoints = bundle.get(StringDecoder.decode(-1176098164894671L)) as GeoMapPoints?
                } else {
                    throw UnsupportedOperationException(GeoMapPoints::class.java.name +
                            StringDecoder.decode(-1176128229665743L))
                }
                // A key that is present but holds null is rejected separately from a missing key.
                if (__geoMapPoints == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1176398812605391L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1176695165348815L))
            }
            val __fullTask : FullTask?
            if (bundle.containsKey(StringDecoder.decode(-1177038762732495L))) {
                // This branch is decided only by FullTask's class, not by the bundle. A FullTask
                // that is neither Parcelable nor Serializable makes every call throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FullTask::class.java) || Serializable::class.java.isAssignableFrom(FullTask::class.java)) {
                    __fullTask = bundle.get(StringDecoder.decode(-1177060237568975L)) as FullTask?
                } else {
                    throw UnsupportedOperationException(FullTask::class.java.name +
                            StringDecoder.decode(-1177081712405455L))
                }
                if (__fullTask == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1177352295345103L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1177640058153935L))
            }

            // Both values are non-null here, because each null or missing case has already thrown.
            return GeoMapFragmentArgs(__geoMapPoints, __fullTask)
        }
    }
}
