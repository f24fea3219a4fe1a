/*
 * Binds a list of poll options to rows of a RecyclerView. Each row shows the option's label and
 * index, plus an image when the option carries a value. A selected option swaps the index for a
 * check mark and gets a tinted background. Each assignment to propertyList passes the old and new
 * lists to autoNotify.
 */
package com.quadatro.feature_filter.presentation.filterPropertyStates.view.adapters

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

import app.poll.PollOption

import kotlin.properties.Delegates

class StateListAdapter(private val context: Context) : RecyclerView.Adapter<StateListAdapter.ViewHolder>() {
    /**
     * The comparator given to autoNotify treats two options as the same item whenever their labels
     * are equal, whatever their index or selection.
     */
    internal var propertyList: List<PollOption> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new, compareItems = { lol, kek -> lol.label == kek.label })
    }

    override fun getItemCount(): Int = propertyList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val property = propertyList[position]
        holder.titleView.text = property.label
        holder.countView.text = property.index.toString()
        holder.stateLayout.setOnClickListener { }

        when (property.selected) {
            true -> {
                show(holder.checkedView)
                hide(holder.countView)
                // PorterDuff ADD adds this colour onto the row background's own colours, which
                // lightens the selected row.
                val color = this.context.getColor(R.color.blue_light)
                val filter =  PorterDuffColorFilter(color, PorterDuff.Mode.ADD)
                holder.stateLayout.background.setColorFilter(filter)
            }
            else -> {
                // Rows are recycled, so the tint and visibility set for a selected option must be
                // undone here. Otherwise a reused row would keep them.
                holder.stateLayout.background.setColorFilter(null)
                hide(holder.checkedView)
                show(holder.countView)
            }
        }
        // A null value hides the image. Otherwise the value is turned into an Int with toInt() and
        // used as a drawable resource id.
        when (val drawable = property.value) {
            null -> hide(holder.drawableView)
            else -> {
                show(holder.drawableView)
                holder.drawableView.setImageResource(drawable.toInt())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_property_state, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each child view is looked up once, when the row is inflated, so binding only assigns to it.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.tvTitle)
        val stateLayout = view.findViewById<ConstraintLayout>(R.id.clState)
        val drawableView = view.findViewById<ImageView>(R.id.ivDrawable)
        val checkedView = view.findViewById<ImageView>(R.id.ivChecked)
        val countView = view.findViewById<TextView>(R.id.tvCount)
    }

    /**
     * The array holds one entry, a reference to propertyList itself.
     */
    companion object {
        /** The adapter's delegated properties (its observed option list), as the state click listener reads them. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(StateListAdapter::propertyList)
    }
}
