package bundles

import android.os.Bundle
import strings.StringDecoder

/** Checks navigation argument bundles before their values are read. */
object BundleHelper {
    /**
     * Gives the bundle the class loader of [argsClass] (so its values can be read), then tells
     * whether it holds the key [keyId] decodes to. [nameId] is the argument's name for messages.
     */
    @JvmStatic
    fun containsArgument(keyId: Long, bundle: Bundle, argsClass: Class<*>, nameId: Long): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(StringDecoder.decode(keyId))
    }
}
