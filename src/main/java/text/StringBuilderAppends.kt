/*
 * Four appenders, each forwarding builder, value and next label unchanged to AppUtils.appendText;
 * the type in a name changes nothing.
 */
package text

import app.helpers.AppUtils

/**
 * toString() helpers of the data models under their callers' names: AppUtils', forwarded.
 */
object StringBuilderAppends {
    @JvmStatic
    fun appendText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    /**
     * Float, long and short values take the same generic path.
     */
    @JvmStatic
    fun appendFloatText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendLongText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendShortText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)
}
