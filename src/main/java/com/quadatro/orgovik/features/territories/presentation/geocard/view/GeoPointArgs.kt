/*
 * Holds the single required point argument for a navigation destination and rebuilds it from a
 * Bundle, throwing when the key is absent, its value is null, or GeoPoint is neither Parcelable
 * nor Serializable.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.GeoPoint
import java.io.Serializable
import strings.StringDecoder

data class GeoPointArgs(val point: GeoPoint) : NavArgs {
    override fun toString(): String = StringDecoder.decode(-1320868627540943L) + point + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeoPointArgs {
            // The class loader is set before reading so the stored GeoPoint can be restored with
            // this app's classes.
            bundle.setClassLoader(GeoPointArgs::class.java.classLoader)
            val __point : GeoPoint?
            if (bundle.containsKey(StringDecoder.decode(-1312832743730127L))) {
                if (Parcelable::class.java.isAssignableFrom(GeoPoint::class.java) ||
                        Serializable::class.java.isAssignableFrom(GeoPoint::class.java)) {
                    __point = bundle.get(StringDecoder.decode(-1312871398435791L)) as GeoPoint?
                } else {
                    throw UnsupportedOperationException(GeoPoint::class.java.name + StringDecoder.decode(-1312910053141455L))
                }
                // A key that is present but holds null is rejected, so point is never null.
                if (__point == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1313180636081103L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1313485578759119L))
            }
            return GeoPointArgs(__point)
        }
    }
}
