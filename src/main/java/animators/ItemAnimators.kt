package animators

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

/** The item animator the feature lists share: adds and removes ease in and out. */
object ItemAnimators {
    @JvmStatic
    fun create(): RecyclerView.ItemAnimator = InterpolatedItemAnimator(FastOutSlowInInterpolator())
}
