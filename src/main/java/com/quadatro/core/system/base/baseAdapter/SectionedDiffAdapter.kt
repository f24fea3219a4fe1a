package com.quadatro.core.system.base.baseAdapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Each section is registered once, in list order, during construction.
 */
class SectionedDiffAdapter(delegates: List<AdapterDelegate<List<DiffItem>>>) : AsyncListDifferDelegationAdapter<DiffItem>(ItemDiffCallback()) {
    // The list differ, for the screens that submit to it themselves (adapter.differ.submitList).
    val differ: androidx.recyclerview.widget.AsyncListDiffer<DiffItem> get() = super.differ

    /** The items shown now. */
    val currentList: List<DiffItem> get() = differ.currentList

    /** Shows [list] in place of the current items. */
    fun submitList(list: List<DiffItem>?) {
        items = list
    }

    init {
        delegates.forEach { delegatesManager.addDelegate(it) }
    }

    class ItemDiffCallback<T : DiffItem> : DiffUtil.ItemCallback<T>() {
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        /**
         * Matches items by listId alone, while a compares whole items with equals.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.listId == newItem.listId
        }

        override fun getChangePayload(oldItem: T, newItem: T): Any? =
                newItem.calculatePayload(oldItem)
    }
}
