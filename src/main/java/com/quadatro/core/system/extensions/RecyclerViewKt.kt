/*
 * Works out the DiffUtil difference between two lists and sends the resulting insert, remove, move
 * and change notifications to the receiving adapter. The adapter's data should already be newList
 * when this runs, because the notifications make it rebind from its current data.
 */
package com.quadatro.core.system.extensions

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.Adapter<*>.autoNotify(
    oldList: List<T>,
    newList: List<T>,
    compare: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem },
    compareItems: (T, T) -> Boolean
) {
    // Passing true turns on move detection, which costs extra time on long lists.
    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        // compare defaults to equals and is only asked about pairs that compareItems already
        // matched. A false result becomes a change notification for that position.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare(
                oldList[oldItemPosition],
                newList[newItemPosition]
            )
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return compareItems(oldItem, newItem)
        }
    }, true)
    diff.dispatchUpdatesTo(this)
}
