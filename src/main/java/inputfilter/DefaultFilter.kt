package inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * The login fields' filter: site address, login and password take no whitespace, so a pasted or
 * typed space or line break is dropped.
 */
object DefaultFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val part = source.subSequence(start, end)
        if (part.none { it.isWhitespace() }) return null
        return part.filterNot { it.isWhitespace() }
    }
}
