/*
 * Shows a list of Poll filter properties in a RecyclerView, one row per poll, and reports a row
 * tap through onItemClick with that poll's subtitle. The list is held in propertyList, which is
 * delegated to ListChangeObserver. Every assignment to it, whether direct or through items, passes
 * the old and new lists to autoNotify, with the title as the identity of a row. Binding styles
 * each row according to whether any of its options is selected.
 */
package com.quadatro.feature_filter.presentation.filterPropertyList.view.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.extensions.autoNotify
import com.quadatro.core.system.extensions.hide
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import strings.StringDecoder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.poll.Poll

class FilterListAdapter(
    private val context: Context,
    val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<FilterListAdapter.PropertyViewHolder>() {

    class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val subtitle: TextView = itemView.findViewById(R.id.tvSubtitle)
        val container: ConstraintLayout = itemView.findViewById(R.id.clProperty)
        val arrow: ImageView = itemView.findViewById(R.id.ivArrow)
        val deleteButton: ImageView = itemView.findViewById(R.id.btnDelete)
    }

    /**
     * Starts empty, so the adapter reports zero rows until a list is assigned.
     */
    internal var propertyList: List<Poll> by ListChangeObserver(listOf(), this)

    /** The properties shown, under the name the filter list screen sets them by. */
    internal var items: List<Poll>
        get() = propertyList
        set(value) { propertyList = value }

    override fun getItemCount(): Int = propertyList.size

    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        val item = propertyList[position]
        holder.title.text = item.title
        // The listener is set again on every bind, so a recycled row reports the subtitle of the
        // poll it now shows.
        holder.container.setOnClickListener { onItemClick(item.subtitle) }
        // Both branches set the tint, subtitle text, text color and the visibility of both icons,
        // so a recycled holder keeps nothing from its earlier row. With a selected option, the
        // subtitle shows only the first selected label. With none, it lists all labels joined by a
        // decoded separator, and it is empty when there are no options.
        if (item.options.any { it.selected }) {
            holder.container.background.colorFilter = PorterDuffColorFilter(
                context.getColor(R.color.blue_light),
                PorterDuff.Mode.ADD
            )
            holder.subtitle.text = item.options.firstOrNull { it.selected }?.label
            holder.subtitle.setTextColor(context.getColor(R.color.accent))
            holder.deleteButton.show()
            holder.arrow.hide()
        } else {
            holder.container.background.colorFilter = null
            holder.subtitle.setTextColor(context.getColor(R.color.secondary_text))
            holder.subtitle.text = item.options.map { it.label }
                .joinToString(separator = StringDecoder.decode(-151297493232591L), transform = { it })
            holder.deleteButton.hide()
            holder.arrow.show()
        }
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder =
        PropertyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter_property, parent, false)
        )

    /** Notifies the adapter of list changes, matching items by title. */
    private class ListChangeObserver(
        defaultValue: List<Poll>,
        private val adapter: FilterListAdapter
    ) : ObservableProperty<List<Poll>>(defaultValue) {
        override fun afterChange(
            prop: KProperty<*>,
            oldValue: List<Poll>,
            newValue: List<Poll>
        ) {
            // The predicate compares titles only, so two polls with equal titles are matched as
            // the same row whatever their options.
            adapter.autoNotify(oldValue, newValue) { o, n -> o.title == n.title }
        }
    }
}
