/*
 * Gives four type-named entry points that all pass their arguments unchanged to
 * AppUtils.appendText. The value is typed Any?, so which name a caller picks does not change how
 * the value is written.
 */
package format

import app.helpers.AppUtils

/**
 * toString() helpers of the data models under their callers' names: AppUtils', forwarded.
 */
object TextAppender {
    @JvmStatic
    fun appendFloat(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendInt(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendLong(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendString(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)
}
