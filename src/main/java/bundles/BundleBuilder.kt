package bundles

import android.os.Bundle

/** Builds navigation argument bundles from key/value pairs (androidx's bundleOf). */
object BundleBuilder {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
