package bundle

import android.os.Bundle

/** Builds the arguments of a navigation result; the voter card hands back an empty one. */
object BundleBuilder {
    fun build(): Bundle = Bundle()
}
