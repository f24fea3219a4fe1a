/*
 * Wraps the picture and timestamp arguments of a navigation destination; fromBundle reads both
 * from a Bundle and throws when either key is missing, the picture is null, or its type cannot be
 * stored in a Bundle.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.GeoPoint
import java.io.Serializable
import strings.StringDecoder

data class PictureArgs(val picture: GeoPoint.Picture, val timestamp: Long) : NavArgs {
    override fun toString(): String =
        StringDecoder.decode(-1308146934410191L) + picture + StringDecoder.decode(-1308310143167439L) + timestamp + ')'

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PictureArgs {
            bundle.setClassLoader(PictureArgs::class.java.classLoader)
            val __picture : GeoPoint.Picture?
            if (bundle.containsKey(StringDecoder.decode(-1321027541330895L))) {
                if (Parcelable::class.java.isAssignableFrom(GeoPoint.Picture::class.java) ||
                        Serializable::class.java.isAssignableFrom(GeoPoint.Picture::class.java)) {
                    __picture = bundle.get(StringDecoder.decode(-1321096260807631L)) as GeoPoint.Picture?
                } else {
                    throw UnsupportedOperationException(GeoPoint.Picture::class.java.name + StringDecoder.decode(-1321164980284367L))
                }
                // Null pictures are rejected, so the non-null constructor parameter always gets a
                // value.
                if (__picture == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1321435563224015L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1321770570673103L))
            }
            // The timestamp is read only after the picture checks pass, so a bundle missing both
            // keys fails on the picture first.
            val __timestamp : Long
            if (bundle.containsKey(StringDecoder.decode(-1322152822762447L))) {
                // containsKey is checked first because getLong returns 0 for a missing key, which
                // would look the same as a real zero timestamp.
                __timestamp = bundle.getLong(StringDecoder.decode(-1322200067402703L))
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1322247312042959L))
            }
            return PictureArgs(__picture, __timestamp)
        }
    }
}
