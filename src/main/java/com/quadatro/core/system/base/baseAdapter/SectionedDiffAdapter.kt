package com.quadatro.core.system.base.baseAdapter

import androidx.recyclerview.widget.m_2

/**
 * Each section is registered once, in list order, during construction.
 */
class SectionedDiffAdapter(sections: List<yb.c_2<List<DiffItem>>>) : yb.e<DiffItem>(ItemDiffCallback()) {
    init {
        sections.forEach { d.a(it) }
    }

    class ItemDiffCallback<T : DiffItem> : m_2.e<T>() {
        override fun a(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        /**
         * Matches items by listId alone, while a compares whole items with equals.
         */
        override fun b(oldItem: T, newItem: T): Boolean {
            return oldItem.listId == newItem.listId
        }

        override fun c(oldItem: T, newItem: T): Any? =
                newItem.calculatePayload(oldItem)
    }
}
