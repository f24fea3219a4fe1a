/*
 * Rebuilds navigation arguments holding a single Calendar from a Bundle. fromBundle checks three
 * things in order, throwing if any fails: the encoded argument key is present, Calendar can be
 * stored in a Bundle as Parcelable or Serializable, and the stored value is non-null. Only then is
 * the data class built.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import navargs.NavArgsBundles
import strings.StringDecoder
import java.io.Serializable
import java.util.Calendar

data class CalendarArgs(
    val date: Calendar
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarArgs {
            val __date : Calendar?
            if (NavArgsBundles.hasArgument(-1748720384666575L, bundle, CalendarArgs::class.java, -1748750449437647L)) {
                // Calendar implements Serializable, so this branch is taken and the
                // UnsupportedOperationException branch is not reached for this type.
                if (Parcelable::class.java.isAssignableFrom(Calendar::class.java) ||
                    Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
                    __date = bundle.get(StringDecoder.decode(-1748801989045199L)) as Calendar?
                    if (__date == null) {
                        throw IllegalArgumentException(StringDecoder.decode(-1749124111592399L))
                    }
                } else {
                    throw UnsupportedOperationException(Calendar::class.java.name +
                            StringDecoder.decode(-1748853528652751L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1749441939172303L))
            }
            return CalendarArgs(__date)
        }
    }

}
