package outline

import strings.StringDecoder

/**
 * Shared toString pieces of the generated navigation-argument classes.
 */
object StringOutlines {
    @JvmStatic
    fun appendNullableAndText(builder: StringBuilder, value: String?, textId: Long) {
        builder.append(value).append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun finishWithBoolean(builder: StringBuilder, value: Boolean, end: Char): String =
        builder.append(value).append(end).toString()
}
