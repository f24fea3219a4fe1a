package app.store.adapters

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R

/**
 * An adapter for displaying roll types in a RecyclerView.
 * @param onClick The callback to be triggered when an item is clicked.
 */
class RollStoreAdapter(private val onClick: (Int, CardView, ImageView) -> Unit) : BaseSimpleAdapter<Int>() {

    /**
     * The listener is replaced on each bind, so a recycled view carries the position from its
     * latest bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<CardView>(R.id.card).setOnClickListener {
            // The views are looked up on click and passed with the position.
            onClick(position, holder.itemView.findViewById(R.id.card), holder.itemView.findViewById(R.id.missionImage))
        }
    }

    /**
     * Gets the layout resource ID for item views in the adapter.
     * @return The layout resource id.
     */
    /** Populate the adapter with the items 0 to 10, as the store cards do. */
    fun populateItems() {
        items = (0..10).toList()
    }

    override fun getLayoutId() = R.layout.item_roll_store

    /** The click callback, under the name the card click listener calls it by. */
    val onItemClick get() = onClick

    companion object {
        const val ITEM_TYPE = 0
    }
}
