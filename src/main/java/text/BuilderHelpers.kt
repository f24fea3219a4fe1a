package text

import strings.StringDecoder

/**
 * toString() helpers of the data models: each appends a field's value and then the text of the
 * next field's label (a hidden string id), or the closing character and builds the text.
 */
object BuilderHelpers {
    @JvmStatic
    fun appendLongThenText(sb: StringBuilder, value: Any?, nextLabel: Long): StringBuilder =
        sb.append(value).append(StringDecoder.decode(nextLabel))
}
