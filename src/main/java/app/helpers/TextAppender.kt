package app.helpers

/**
 * toString() helpers of the data models under their callers' names: AppUtils', forwarded.
 */
object TextAppender {
    @JvmStatic
    fun appendText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendLongText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendListAndBuild(sb: StringBuilder, value: Any?, end: Char) = AppUtils.appendCharAndBuild(sb, value, end)
}
