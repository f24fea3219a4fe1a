package com.quadatro.core.system.base.baseAdapter

import androidx.recyclerview.widget.m_2

class GroupedDiffAdapter(delegates: List<yb.c_2<List<DiffItem>>>) :
    gd.b_2<DiffItem>(GroupedItemCallback()) {
    init {
        // Each delegate is registered once, in list order, during construction.
        delegates.forEach {
            h.a(it)
        }
    }

    class GroupedItemCallback<T : DiffItem> : m_2.e<T>() {
        override fun a(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        /**
         * Matches items by listId alone; a separately compares whole items with equals.
         */
        override fun b(oldItem: T, newItem: T): Boolean {
            return oldItem.listId == newItem.listId
        }

        override fun c(oldItem: T, newItem: T): Any? {
            return newItem.calculatePayload(oldItem)
        }
    }
}
