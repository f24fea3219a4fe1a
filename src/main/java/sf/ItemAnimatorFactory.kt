package sf

import androidx.recyclerview.widget.RecyclerView

/** The feature lists' item animator under the name these screens call it by. */
object ItemAnimatorFactory {
    @JvmStatic
    fun create(): RecyclerView.ItemAnimator = animators.ItemAnimators.create()
}
