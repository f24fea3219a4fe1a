package colors

import android.content.Context
import androidx.core.content.ContextCompat

object ThemeColors {
    object ColorResolver {
        /** The colour of [colorRes] in the context's theme. */
        @JvmStatic
        fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }
}
