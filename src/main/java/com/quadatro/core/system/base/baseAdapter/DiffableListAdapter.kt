/*
 * Shows DiffItem rows through adapter delegates. submitList sets items, which the async list
 * differ diffs off the main thread with DiffableItemCallback. The delegates registered at
 * construction then choose and bind each row's view.
 */
package com.quadatro.core.system.base.baseAdapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class DiffableListAdapter(delegates: List<AdapterDelegate<List<DiffItem>>>) : AsyncListDifferDelegationAdapter<DiffItem>(DiffableItemCallback()) {
    /** Shows [list] (a page list of the screens' paged sources is a list too). */
    fun submitList(list: List<DiffItem>?) {
        items = list
    }

    init {
        delegates.forEach {
            delegatesManager.addDelegate(it)
        }
    }

    class DiffableItemCallback<T : DiffItem> : DiffUtil.ItemCallback<T>() {
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Rows with equal listId count as the same row even when their contents differ.
            // areContentsTheSame's equals then decides whether the row rebinds, and the new item's
            // calculatePayload supplies the payload.
            return oldItem.listId == newItem.listId
        }

        override fun getChangePayload(oldItem: T, newItem: T): Any? {
            return newItem.calculatePayload(oldItem)
        }
    }
}
