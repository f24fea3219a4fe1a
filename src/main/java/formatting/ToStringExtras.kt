package formatting

import app.helpers.AppUtils

/**
 * toString() helpers of the data models under their callers' names: AppUtils', forwarded.
 */
object ToStringExtras {
    @JvmStatic
    fun appendBooleanText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendListText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendLongs(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)
}
