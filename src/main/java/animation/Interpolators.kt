package animation

import android.animation.TimeInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** Interpolators of the feature screens' own animations. */
object Interpolators {
    /** Speeds up, then eases into the end: the standard motion curve. */
    @JvmField
    val standard: TimeInterpolator = FastOutSlowInInterpolator()
}
