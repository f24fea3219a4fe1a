/*
 * Lists colours as rows, one TextView per item with the item's key as its text and a tinted icon
 * beside it. The same list is offered through ColorSource as its colours. Setting items swaps the
 * list and tells the views attached to the adapter to redraw.
 */
package adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import colors.ColorSource
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.scheduler.domain.EventColorItem

/**
 * Rows of the event colour popup: each row shows the colour's key on a swatch of that colour.
 */
class EventColorAdapter(private val context: Context) : BaseAdapter(), ColorSource {

    var items: List<EventColorItem> = emptyList()
        set(value) {
            field = value
            // Without this notice a shown popup keeps drawing rows of the previous list.
            notifyDataSetChanged()
        }

    override val colors: List<EventColorItem> get() = items

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): EventColorItem = items[position]

    override fun getItemId(position: Int): Long = items[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = (convertView as? TextView) ?: TextView(context).apply {
            // The 12 dp padding is turned into pixels for the screen. At a density of 2 it becomes
            // 24 px, which is used for both the padding and the icon gap.
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER_VERTICAL
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.rt_placeholder_icon, 0, 0, 0)
            compoundDrawablePadding = padding
        }
        val item = items[position]
        view.text = item.key
        // The tint is set on every bind, so a reused row never keeps the colour of the item it
        // showed before.
        view.compoundDrawableTintList = ColorStateList.valueOf(item.color)
        return view
    }
}
