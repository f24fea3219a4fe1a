package text

import app.helpers.AppUtils

/**
 * toString() helpers of the data models under their callers' names: AppUtils', forwarded.
 */
object BuilderHelpers {
    @JvmStatic
    fun appendLongThenText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)
}
