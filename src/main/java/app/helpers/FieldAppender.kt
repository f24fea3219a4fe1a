package app.helpers

import strings.StringDecoder

/**
 * toString() helpers of the data models: each appends a field's value and then the text of the
 * next field's label (a hidden string id), or the closing character and builds the text.
 */
object FieldAppender {
    @JvmStatic
    fun appendListText(sb: StringBuilder, value: Any?, nextLabel: Long): StringBuilder =
        sb.append(value).append(StringDecoder.decode(nextLabel))

    @JvmStatic
    fun appendLongs(sb: StringBuilder, value: Any?, nextLabel: Long): StringBuilder =
        sb.append(value).append(StringDecoder.decode(nextLabel))

    @JvmStatic
    fun appendStringText(sb: StringBuilder, value: Any?, nextLabel: Long): StringBuilder =
        sb.append(value).append(StringDecoder.decode(nextLabel))

    @JvmStatic
    fun appendStringAndBuild(sb: StringBuilder, value: Any?, end: Char): String =
        sb.append(value).append(end).toString()
}
