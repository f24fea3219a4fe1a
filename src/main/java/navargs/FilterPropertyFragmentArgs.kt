package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import strings.StringDecoder

/** The property screen's argument: the tapped property's id (its poll's subtitle), put as a string. */
class FilterPropertyFragmentArgs(val typeId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterPropertyFragmentArgs {
            bundle.classLoader = FilterPropertyFragmentArgs::class.java.classLoader
            val key = StringDecoder.decode(-150206571539407L)
            require(bundle.containsKey(key)) { key }
            return FilterPropertyFragmentArgs(bundle.getString(key) ?: throw IllegalArgumentException(key))
        }
    }
}
