package outline

import android.os.Bundle
import navargs.NavArgsBundles
import strings.StringDecoder

/**
 * Shared pieces of the generated navigation-argument classes (hashCode, toString, fromBundle).
 */
object CommonOutlines {
    @JvmStatic
    fun hashLong(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun appendStringAndText(builder: StringBuilder, value: String, textId: Long) {
        builder.append(value).append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun appendLongAndText(builder: StringBuilder, value: Long, textId: Long) {
        builder.append(value).append(StringDecoder.decode(textId))
    }

    @JvmStatic
    fun hasArgument(nameId: Long, bundle: Bundle, argsClass: Class<*>, keyId: Long): Boolean =
        NavArgsBundles.hasArgument(nameId, bundle, argsClass, keyId)
}
