/*
 * Rebuilds the confirm screen's ware and uid from a navigation Bundle, checking each step and
 * throwing rather than returning partial arguments.
 */
package com.quadatro.orgovik.features.ware.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.WareDto
import app.helpers.ViewHelpers
import strings.StringDecoder
import java.io.Serializable

data class WareConfirmFragmentArgs(
    val ware: WareDto,
    val uid: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WareConfirmFragmentArgs {
            // A false result from ViewHelpers.hasBundleKey ends parsing at once with
            // IllegalArgumentException, before the ware is read.
            if (!ViewHelpers.hasBundleKey(-1858641482673103L, bundle, WareConfirmFragmentArgs::class.java, -1858671547444175L)) {
                throw IllegalArgumentException(StringDecoder.decode(-1859272842865615L))
            } else {
                val ware: WareDto?
                if (!Parcelable::class.java.isAssignableFrom(WareDto::class.java)
                    && !Serializable::class.java.isAssignableFrom(WareDto::class.java)
                ) {
                    throw UnsupportedOperationException(WareDto::class.java.name + StringDecoder.decode(-1858714497117135L))
                } else {
                    // bundle.get reads the value whether it was put as Parcelable or Serializable;
                    // a value of another type makes the cast throw ClassCastException, while an
                    // absent key yields null.
                    ware = bundle.get(StringDecoder.decode(-1858693022280655L)) as WareDto?
                    if (ware == null) {
                        throw IllegalArgumentException(StringDecoder.decode(-1858985080056783L))
                    } else {
                        // A uid key that is present but mapped to null passes this check and is
                        // caught by the elvis below, so both absence and null give
                        // IllegalArgumentException.
                        if (!bundle.containsKey(StringDecoder.decode(-1859607850314703L))) {
                            throw IllegalArgumentException(StringDecoder.decode(-1859912792992719L))
                        } else {
                            val uid: String = bundle.getString(StringDecoder.decode(-1859620735216591L))
                                ?: throw IllegalArgumentException(StringDecoder.decode(-1859633620118479L))
                            return WareConfirmFragmentArgs(
                                ware,
                                uid
                            )
                        }
                    }
                }
            }
        }
    }
}
