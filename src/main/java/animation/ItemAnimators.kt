package animation

import androidx.recyclerview.widget.RecyclerView

/** The feature lists' item animator under the name these screens call it by. */
object ItemAnimators {
    @JvmStatic
    fun create(): RecyclerView.ItemAnimator = animators.ItemAnimators.create()
}
