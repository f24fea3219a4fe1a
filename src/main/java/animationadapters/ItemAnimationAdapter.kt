/*
 * Shows another adapter's items and fades each bound item's view from transparent to opaque.
 * Creating, binding, counts, view types, ids, recycling, observers and attach/detach all go
 * through to the wrapped adapter. lastPosition holds the highest position faded so far. With
 * isFirstOnly, only positions past it fade, so items scrolled back into view appear at full alpha
 * at once.
 */
package animationadapters

import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps an adapter and fades each bound item in. With isFirstOnly, an item animates only the first
 * time its position is shown.
 */
class ItemAnimationAdapter<VH : RecyclerView.ViewHolder>(private val wrapped: RecyclerView.Adapter<VH>) :
    RecyclerView.Adapter<VH>() {

    var duration: Int = 300
    var interpolator: Interpolator = LinearInterpolator()
    var isFirstOnly: Boolean = true
    /**
     * Starts at -1 so that position 0 fades on its first bind.
     */
    private var lastPosition = -1

    init {
        // Copies the wrapped adapter's stable-id setting, since getItemId passes that adapter's
        // ids through.
        super.setHasStableIds(wrapped.hasStableIds())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = wrapped.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        wrapped.onBindViewHolder(holder, position)
        val adapterPosition = holder.bindingAdapterPosition
        // Example: binding positions 0, 1 and 2 in turn fades each and leaves lastPosition at 2,
        // so binding 1 again takes the else branch. With isFirstOnly false, every bind fades.
        if (!isFirstOnly || adapterPosition > lastPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).apply {
                duration = this@ItemAnimationAdapter.duration.toLong()
                interpolator = this@ItemAnimationAdapter.interpolator
            }.start()
            lastPosition = adapterPosition
        } else {
            // A recycled view can come back at whatever alpha an earlier fade left it.
            holder.itemView.alpha = 1f
        }
    }

    override fun onViewRecycled(holder: VH) {
        wrapped.onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = wrapped.itemCount

    override fun getItemViewType(position: Int): Int = wrapped.getItemViewType(position)

    override fun getItemId(position: Int): Long = wrapped.getItemId(position)

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // Observers are registered on both adapters, so the wrapped adapter's change notifications
        // reach the RecyclerView.
        super.registerAdapterDataObserver(observer)
        wrapped.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        wrapped.unregisterAdapterDataObserver(observer)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        wrapped.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        wrapped.onDetachedFromRecyclerView(recyclerView)
    }
}
