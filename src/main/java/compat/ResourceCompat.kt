package compat

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resource lookups the question widgets make on any API level. */
object ResourceCompat {
    object ColorLookup {
        fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }
}
