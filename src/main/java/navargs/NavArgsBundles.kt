package navargs

import android.os.Bundle
import strings.StringDecoder

object NavArgsBundles {
    /**
     * Sets the args class's loader on the bundle (so Parcelable and Serializable values unmarshal)
     * and tells whether the bundle holds the key.
     */
    @JvmStatic
    fun hasArgument(nameId: Long, bundle: Bundle, argsClass: Class<*>, keyId: Long): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(StringDecoder.decode(keyId))
    }
}
