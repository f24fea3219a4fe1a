package format

import strings.StringDecoder

/**
 * toString() helpers of the data models: each appends a field's value and then the text of the
 * next field's label (a hidden string id), or the closing character and builds the text.
 */
object TextAppender {
    @JvmStatic
    fun appendFloat(sb: StringBuilder, value: Any?, nextLabel: Long): StringBuilder =
        sb.append(value).append(StringDecoder.decode(nextLabel))

    @JvmStatic
    fun appendInt(sb: StringBuilder, value: Any?, nextLabel: Long): StringBuilder =
        sb.append(value).append(StringDecoder.decode(nextLabel))

    @JvmStatic
    fun appendLong(sb: StringBuilder, value: Any?, nextLabel: Long): StringBuilder =
        sb.append(value).append(StringDecoder.decode(nextLabel))

    @JvmStatic
    fun appendString(sb: StringBuilder, value: Any?, nextLabel: Long): StringBuilder =
        sb.append(value).append(StringDecoder.decode(nextLabel))
}
