package app.store.adapters

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R

/**
 * A store adapter that shows the store cards.
 * @param onClick The callback to be triggered when an item is clicked.
 */
class CardStoreAdapter(private val onClick: (Int, CardView, ImageView) -> Unit) : BaseSimpleAdapter<Int>() {

    /**
     * The listener is set again on every bind, so a recycled card reports the position it was last
     * bound to.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<CardView>(R.id.card).setOnClickListener {
            // The card and image views are looked up when the click happens, not when the item is
            // bound.
            onClick(position, holder.itemView.findViewById(R.id.card), holder.itemView.findViewById(R.id.missionImage))
        }
    }

    /**
     * Populate the adapter with the items 0 to 10.
     */
    fun populateItems() {
        // These are eleven items, 0 through 10 inclusive, so each value equals its position.
        items = (listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10))
    }

    /**
     * Gets the layout resource ID for item views in the adapter.
     * @return The layout resource id.
     */
    override fun getLayoutId() = R.layout.item_card_store

    /** The click callback, under the name the store's ClickHandler calls it by. */
    val onItemClick get() = onClick

    companion object {
        const val ITEM_TYPE = 0
    }
}
