package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

fun bundleOfPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
