/*
 * Wraps a nullable geometry navigation argument; fromBundle requires the key to be present but,
 * unlike the point and picture arguments, accepts a stored null.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.GeoPoint
import java.io.Serializable
import strings.StringDecoder

data class GeometryArgs(val geometry: GeoPoint.Geometry?) : NavArgs {
    override fun toString(): String = StringDecoder.decode(-1306321573309391L) + geometry + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeometryArgs {
            bundle.setClassLoader(GeometryArgs::class.java.classLoader)
            val __geometry : GeoPoint.Geometry?
            if (bundle.containsKey(StringDecoder.decode(-1306690940496847L))) {
                // The check tests the class, not the stored value, so for this type it either
                // always passes or always throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(GeoPoint.Geometry::class.java) ||
                        Serializable::class.java.isAssignableFrom(GeoPoint.Geometry::class.java)) {
                    __geometry = bundle.get(StringDecoder.decode(-1306729595202511L)) as GeoPoint.Geometry?
                } else {
                    throw UnsupportedOperationException(GeoPoint.Geometry::class.java.name + StringDecoder.decode(-1306768249908175L))
                }
            } else {
                // A missing key throws IllegalArgumentException, while a key mapped to null yields
                // GeometryArgs(null).
                throw IllegalArgumentException(StringDecoder.decode(-1307038832847823L))
            }
            return GeometryArgs(__geometry)
        }
    }
}
