/*
 * Shows three fixed problem categories in a RecyclerView and reports which one is tapped. Callers
 * pass a list through submitList, and the observable property hands the old and new lists to
 * autoNotify. getItemCount follows the list's size. Each row is bound from its position alone: the
 * position picks a decoded title, an icon and a click handler that calls onCategorySelected with
 * that position as a Long.
 */
package com.quadatro.feature_problem.presentation.landing.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.extensions.autoNotify
import com.quadatro.orgovik.R
import kotlin.properties.Delegates
import strings.StringDecoder

/**
 * onCategorySelected receives 0L, 1L or 2L, which is the bound position, never a value taken from
 * the list.
 */
class ProblemCategoryAdapter(
    val onCategorySelected: (categoryId: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // replacing the list notifies the adapter about the changed items
    var problemTypeList: List<Int> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { oldItem, newItem -> oldItem == newItem }
    }

    /**
     * The row count is the list's size, but binding covers only positions 0 to 2. For example,
     * listOf(0, 0, 0) still shows all three categories, because the branches don't use the
     * entries' values.
     */
    override fun getItemCount(): Int = problemTypeList.size

    /** Shows [list]: each entry is a position the binding fills. */
    fun submitList(list: List<Int>) {
        problemTypeList = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        val viewHolder = holder as CategoryViewHolder
        val category: Int = problemTypeList[position]

        // The position chooses the branch. For example, position 1 gets the second title,
        // ic_category_5 and the id 1L.
        when (position) {
            0 -> {
                viewHolder.title.text = StringDecoder.decode(-39774372424655L)
                viewHolder.icon.setImageResource(R.drawable.ic_category_1)
                // Each bind sets a new listener, replacing the one from the holder's previous
                // position, so a recycled card reports its current position.
                viewHolder.card.setOnClickListener {
                    onCategorySelected(0L)
                }
            }
            1 -> {
                viewHolder.title.text = StringDecoder.decode(-39864566737871L)
                viewHolder.icon.setImageResource(R.drawable.ic_category_5)
                viewHolder.card.setOnClickListener {
                    onCategorySelected(1L)
                }
            }
            2 -> {
                viewHolder.title.text = StringDecoder.decode(-40032070462415L)
                viewHolder.icon.setImageResource(R.drawable.ic_category_6)
                viewHolder.card.setOnClickListener {
                    onCategorySelected(2L)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout's params resolve against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_problem_category, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * Looks up the three views once per holder, so later binds don't search the view tree again.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val icon: ImageView = itemView.findViewById(R.id.ivIcon)
        val card: CardView = itemView.findViewById(R.id.card)
    }
}
