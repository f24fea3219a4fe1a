package animators

import android.animation.TimeInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * DefaultItemAnimator whose add and remove animations run with the given interpolator, each item
 * delayed by getAddDelay / getRemoveDelay.
 */
open class InterpolatedItemAnimator(private val interpolator: TimeInterpolator) : DefaultItemAnimator() {

    open fun getAddDelay(holder: RecyclerView.ViewHolder?): Long = 0L

    open fun getRemoveDelay(holder: RecyclerView.ViewHolder?): Long = 0L

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val result = super.animateAdd(holder)
        // The view's animator keeps these until the pending add runs.
        holder.itemView.animate().setInterpolator(interpolator).startDelay = getAddDelay(holder)
        return result
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val result = super.animateRemove(holder)
        holder.itemView.animate().setInterpolator(interpolator).startDelay = getRemoveDelay(holder)
        return result
    }

    override fun onAddFinished(item: RecyclerView.ViewHolder) {
        item.itemView.animate().startDelay = 0L
    }

    override fun onRemoveFinished(item: RecyclerView.ViewHolder) {
        item.itemView.animate().startDelay = 0L
    }
}
