/*
 * Adapter delegate built from lambdas. createViewHolder inflates a view for the stored viewType,
 * wraps it in a DelegateViewHolder and runs initializer on it. RecyclerView lifecycle calls are
 * forwarded to the holder's optional onRecycled, onAttached and onDetached hooks.
 */
package ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import delegates.ListItemAdapterDelegate

class ViewHolderDelegate<I : T, T>(
    val viewType: Int,
    val isForViewType: (item: T, items: List<T>, position: Int) -> Boolean,
    val initializer: (DelegateViewHolder<I>) -> Unit,
    val viewInflater: (parent: ViewGroup, viewType: Int) -> View
) : ListItemAdapterDelegate<I, T, DelegateViewHolder<I>>() {

    /**
     * also passes the new holder to initializer and then returns that same holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DelegateViewHolder<I>(
            viewInflater.invoke(
                parent,
                viewType
            )
        ).also(initializer::invoke)
    }

    /**
     * The cast throws for a holder of another type; returning false keeps a view that failed to
     * recycle out of the pool.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        holder as DelegateViewHolder<*>
        return false
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as DelegateViewHolder<*>).onRecycled?.invoke()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as DelegateViewHolder<*>).onAttached?.invoke()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as DelegateViewHolder<*>).onDetached?.invoke()
    }


}
