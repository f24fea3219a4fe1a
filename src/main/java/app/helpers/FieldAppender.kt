/*
 * Forwards to AppUtils: each append method writes the value, then the text its Long id stands for,
 * and appendStringAndBuild adds the closing char and returns the built text.
 */
package app.helpers

/**
 * toString() helpers of the data models under their callers' names: AppUtils', forwarded.
 */
object FieldAppender {
    @JvmStatic
    fun appendListText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendLongs(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    @JvmStatic
    fun appendStringText(sb: StringBuilder, value: Any?, nextLabel: Long) = AppUtils.appendText(sb, value, nextLabel)

    /**
     * A null value is written as "null" before the closing char.
     */
    @JvmStatic
    fun appendStringAndBuild(sb: StringBuilder, value: Any?, end: Char) = AppUtils.appendCharAndBuild(sb, value, end)
}
