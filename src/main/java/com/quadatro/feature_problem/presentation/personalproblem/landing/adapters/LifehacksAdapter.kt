/*
 * Backs the horizontal lifehacks list with one item_lifehack view per integer in items. Each
 * assignment to items goes through LifehacksItemsObserver, which hands the old and new lists to
 * autoNotify so the adapter reports the change.
 */
package com.quadatro.feature_problem.presentation.personalproblem.landing.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import app.helpers.ViewHelpers
import com.quadatro.core.system.extensions.autoNotify
import com.quadatro.orgovik.R
import kotlin.reflect.KProperty

class LifehacksAdapter constructor(val onItemClick: (Long) -> Unit) :
    RecyclerView.Adapter<LifehacksAdapter.LifehacksViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until a list is assigned, and only a new assignment
     * triggers afterChange.
     */
    var items by
        LifehacksItemsObserver(emptyList(), this)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LifehacksViewHolder {
        val view = ViewHelpers.inflateView(parent, R.layout.item_lifehack, parent, false)
        return LifehacksViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: LifehacksViewHolder,
        position: Int
    ) {
        val item = items[position]
    }

    override fun getItemCount(): Int = items.size

    class LifehacksItemsObserver(initialValue: List<Int>, private val adapter: LifehacksAdapter) :
        ObservableProperty<List<Int>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<Int>,
            newValue: List<Int>
        ) {
            // The comparator treats two equal ints as the same item.
            adapter.autoNotify(
                oldValue,
                newValue
            ) { obj1: Int, obj2: Int -> obj1 == obj2 }
        }
    }

    class LifehacksViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
