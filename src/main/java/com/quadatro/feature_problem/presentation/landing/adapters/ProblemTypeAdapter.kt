/*
 * Shows four fixed problem types in a RecyclerView and reports which one is tapped, in the same
 * way as the category list. submitList replaces the observable list, which passes old and new
 * contents to autoNotify, and getItemCount follows the list's size. Each row is bound from its
 * position: the position selects a decoded title, an icon and a listener that passes the position
 * to onTypeSelected. The list's entries only decide how many rows exist.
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
 * onTypeSelected receives 0L to 3L, which is the row position, never a value from the list.
 */
class ProblemTypeAdapter(
    val onTypeSelected: (typeId: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // replacing the list notifies the adapter about the changed items
    var problemTypeList: List<Int> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { oldItem, newItem -> oldItem == newItem }
    }

    override fun getItemCount(): Int = problemTypeList.size

    /** Shows [list]: each entry is a position the binding fills. */
    fun submitList(list: List<Int>) {
        problemTypeList = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates TypeViewHolder.
        val viewHolder = holder as TypeViewHolder
        val category: Int = problemTypeList[position]

        // The position chooses the branch, so only positions 0 to 3 get a title, an icon and a
        // listener. A four-entry list such as listOf(7, 7, 7, 7) shows all four types.
        when (position) {
            0 -> {
                viewHolder.title.text = StringDecoder.decode(-40869589085135L)
                // Icons don't follow position order: position 0 shows ic_problem_type_2 and
                // position 1 shows ic_problem_type_1.
                viewHolder.icon.setImageResource(R.drawable.ic_problem_type_2)
                // Replacing the listener on every bind keeps a recycled card reporting the
                // position it now shows.
                viewHolder.card.setOnClickListener {
                    onTypeSelected(0L)
                }
            }

            1 -> {
                viewHolder.title.text = StringDecoder.decode(-40921128692687L)
                viewHolder.icon.setImageResource(R.drawable.ic_problem_type_1)
                viewHolder.card.setOnClickListener {
                    onTypeSelected(1L)
                }
            }

            2 -> {
                viewHolder.title.text = StringDecoder.decode(-40998438104015L)
                viewHolder.icon.setImageResource(R.drawable.ic_problem_type_3)
                viewHolder.card.setOnClickListener {
                    onTypeSelected(2L)
                }
            }
            3 -> {
                viewHolder.title.text = StringDecoder.decode(-41140172024783L)
                viewHolder.icon.setImageResource(R.drawable.ic_problem_type_4)
                viewHolder.card.setOnClickListener {
                    onTypeSelected(3L)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_problem_type, parent, false)
        return TypeViewHolder(view)
    }

    /**
     * Caches the three views once per holder so that binding doesn't search the tree again.
     */
    class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val icon: ImageView = itemView.findViewById(R.id.ivIcon)
        val card: CardView = itemView.findViewById(R.id.card)
    }
}
