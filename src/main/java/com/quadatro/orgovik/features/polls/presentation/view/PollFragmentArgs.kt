/*
 * Holds the task and geo point passed to the poll screen and rebuilds them from a navigation
 * Bundle. fromBundle reads the task first, then the geo point, and throws at the first problem it
 * meets. A missing key or a null value gives IllegalArgumentException, and a declared type that is
 * neither Parcelable nor Serializable gives UnsupportedOperationException. So a returned instance
 * always has both values non-null.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPointUI
import java.io.Serializable

data class PollFragmentArgs(val task: FullTask, val geoPoint: GeoPointUI):  NavArgs {

    override fun toString(): String =
        strings.StringDecoder.decode(-1428814040591311L) + task + strings.StringDecoder.decode(-1428925709741007L) + geoPoint + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PollFragmentArgs {
            // The class loader is set before any read so that Parcelable values of app classes can
            // be unmarshalled from the bundle.
            bundle.classLoader = PollFragmentArgs::class.java.classLoader
            val __task : FullTask?
            if (bundle.containsKey(strings.StringDecoder.decode(-1441003157777359L))) {
                // Only FullTask's declared class is checked here; what is actually stored under
                // the key is not inspected until the cast below.
                if (Parcelable::class.java.isAssignableFrom(FullTask::class.java) ||
                    Serializable::class.java.isAssignableFrom(FullTask::class.java)
                ) {
                    // bundle.get returns the raw stored object, so the cast throws
                    // ClassCastException if some other type sits under the key.
                    __task = bundle.get(strings.StringDecoder.decode(-1441024632613839L)) as FullTask?
                    if (__task == null) {
                        throw IllegalArgumentException(strings.StringDecoder.decode(-1441316690389967L))
                    }
                } else {
                    throw UnsupportedOperationException(
                        FullTask::class.java.name +
                            strings.StringDecoder.decode(-1441046107450319L)
                    )
                }
            } else {
                throw IllegalArgumentException(strings.StringDecoder.decode(-1441604453198799L))
            }
            val __geoPoint : GeoPointUI?
            if (bundle.containsKey(strings.StringDecoder.decode(-1441939460647887L))) {
                if (Parcelable::class.java.isAssignableFrom(GeoPointUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(GeoPointUI::class.java)
                ) {
                    // The geo point is read the same way as the task, so it is subject to the same
                    // cast failure and null rejection.
                    __geoPoint = bundle.get(strings.StringDecoder.decode(-1441978115353551L)) as GeoPointUI?
                    if (__geoPoint == null) {
                        throw IllegalArgumentException(strings.StringDecoder.decode(-1442287352998863L))
                    }
                } else {
                    throw UnsupportedOperationException(
                        GeoPointUI::class.java.name +
                            strings.StringDecoder.decode(-1442016770059215L)
                    )
                }
            } else {
                throw IllegalArgumentException(strings.StringDecoder.decode(-1442592295676879L))
            }
            return PollFragmentArgs(__task,__geoPoint)
        }
    }
}
