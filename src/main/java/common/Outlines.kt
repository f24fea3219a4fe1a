package common

import android.os.Bundle
import strings.StringDecoder

/** Helpers of the hand-written navigation argument classes. */
object Outlines {
    /**
     * Gives the bundle the class loader of [argsClass] (so its values can be read), then tells
     * whether it holds the key [keyId] decodes to. [nameId] is the argument's name for messages.
     */
    @JvmStatic
    fun hasArgument(keyId: Long, bundle: Bundle, argsClass: Class<*>, nameId: Long): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(StringDecoder.decode(keyId))
    }

    /** Ends an arguments' toString: the value, then the closing character. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, end: Char): String =
        builder.append(value).append(end).toString()
}
