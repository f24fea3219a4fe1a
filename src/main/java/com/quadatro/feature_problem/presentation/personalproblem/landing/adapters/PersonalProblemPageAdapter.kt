/*
 * Feeds the problem-type pager a fixed list of two pages built from item_personal_problem_page.
 * The list is set once in init through PageItemsObserver, so the change from empty to [0, 1]
 * passes through autoNotify the same way any later assignment would. On binding, only the first
 * page wires its four cards, each to a different listener object that receives this adapter and
 * its own integer code.
 */
package com.quadatro.feature_problem.presentation.personalproblem.landing.adapters

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import app.helpers.ViewHelpers
import com.quadatro.core.system.base.ClickHandler
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.dialogs.ActionClickListener
import com.quadatro.core.system.dialogs.DialogClickListener
import com.quadatro.core.system.extensions.autoNotify
import com.quadatro.orgovik.R
import kotlin.reflect.KProperty

class PersonalProblemPageAdapter(val onItemClick: (Long) -> Unit) :
    RecyclerView.Adapter<PersonalProblemPageAdapter.PageViewHolder>() {
    /** The page click handler under the name the click dispatcher calls it by. */
    val onItemSelected: (Long) -> Unit get() = onItemClick

    private var problemPageList by
        PageItemsObserver(emptyList(), this)

    init {
        // This gives getItemCount a value of 2, so the pager shows positions 0 and 1.
        problemPageList = listOf(0, 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PageViewHolder {
        val view = ViewHelpers.inflateView(parent, R.layout.item_personal_problem_page, parent, false)
        return PageViewHolder(view)
    }


    override fun onBindViewHolder(
        holder: PageViewHolder,
        position: Int
    ) {
        val page = problemPageList[position]
        // Only position 0 sets listeners, so with the list [0, 1] the second page binds without
        // any card listener.
        if (position == 0) {
            holder.itemView.findViewById<CardView>(R.id.card1)
                .setOnClickListener(ActionClickListener(this, 10))
            holder.itemView.findViewById<CardView>(R.id.card2)
                .setOnClickListener(ScreenClickListener(this, 6))
            holder.itemView.findViewById<CardView>(R.id.card3)
                .setOnClickListener(ClickHandler(this, 7))
            holder.itemView.findViewById<CardView>(R.id.card4)
                .setOnClickListener(DialogClickListener(this, 5))
        }
    }

    override fun getItemCount(): Int = problemPageList.size

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PageItemsObserver(initialValue: List<Int>, private val adapter: PersonalProblemPageAdapter) :
        ObservableProperty<List<Int>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<Int>,
            newValue: List<Int>
        ) {
            // Called for every assignment to problemPageList, including the one in init before any
            // view holder exists.
            adapter.autoNotify(
                oldValue,
                newValue
            ) { obj1: Int, obj2: Int -> obj1 == obj2 }
        }
    }
}
