package anim

import android.animation.TimeInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

/** Motion curves of the card gestures. */
object Interpolators {
    /** Fast start, soft landing: the card follows the finger out. */
    @JvmField
    val expand: TimeInterpolator = DecelerateInterpolator(1.5f)

    /** Springs slightly past the end before coming to rest. */
    @JvmField
    val settle: TimeInterpolator = OvershootInterpolator(1.2f)
}
