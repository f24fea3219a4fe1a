package app.reflect.scan

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

/**
 * Runs the action on every click of the view.
 */
fun View.setClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * The label followed by the mark in the given colour (a required-field label); with bold set,
 * the label itself is bold too.
 */
fun String.styleLabel(markColor: Int, bold: Boolean, mark: String): CharSequence {
    val text = SpannableString(this + mark)
    if (bold) text.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(ForegroundColorSpan(markColor), length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}
