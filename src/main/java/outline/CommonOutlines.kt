/*
 * Static forwarders used by the navigation-argument classes: hashLong folds one long field into a
 * running hash, and the others pass their arguments on to AppUtils or NavArgsBundles.
 */
package outline

import android.os.Bundle
import navargs.NavArgsBundles
import app.helpers.AppUtils

/**
 * Shared pieces of the generated navigation-argument classes (hashCode, toString, fromBundle).
 */
object CommonOutlines {
    /**
     * For example, value 5, acc 0 and multiplier 31 give (0 + 5) * 31 = 155; the Int arithmetic
     * wraps on overflow.
     */
    @JvmStatic
    fun hashLong(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun appendStringAndText(builder: StringBuilder, value: String, textId: Long) {
        AppUtils.appendText(builder, value, textId)
    }

    @JvmStatic
    fun appendLongAndText(builder: StringBuilder, value: Long, textId: Long) {
        AppUtils.appendText(builder, value, textId)
    }

    @JvmStatic
    fun hasArgument(nameId: Long, bundle: Bundle, argsClass: Class<*>, keyId: Long): Boolean =
        NavArgsBundles.hasArgument(nameId, bundle, argsClass, keyId)
}
