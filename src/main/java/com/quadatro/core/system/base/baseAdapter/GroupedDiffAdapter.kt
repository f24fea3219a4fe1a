package com.quadatro.core.system.base.baseAdapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class GroupedDiffAdapter(delegates: List<AdapterDelegate<List<DiffItem>>>) :
    AsyncListDifferDelegationAdapter<DiffItem>(GroupedItemCallback()) {
    init {
        // Each delegate is registered once, in list order, during construction.
        delegates.forEach {
            delegatesManager.addDelegate(it)
        }
    }

    // A paged list (the request list pages) arrives as PagingData: a paging differ loads its pages
    // and each loaded snapshot becomes this adapter's list. Binding a row asks the differ for it,
    // so the next page loads as the list scrolls towards its end.
    private var paged = false

    private val pagingDiffer by lazy {
        AsyncPagingDataDiffer(GroupedItemCallback<DiffItem>(), object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = publishSnapshot()
            override fun onRemoved(position: Int, count: Int) = publishSnapshot()
            override fun onMoved(fromPosition: Int, toPosition: Int) = publishSnapshot()
            override fun onChanged(position: Int, count: Int, payload: Any?) = publishSnapshot()
        })
    }

    private fun publishSnapshot() {
        items = pagingDiffer.snapshot().items
    }

    suspend fun submitData(data: PagingData<DiffItem>) {
        paged = true
        pagingDiffer.submitData(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (paged && position < pagingDiffer.itemCount) pagingDiffer.getItem(position)
        super.onBindViewHolder(holder, position, payloads)
    }

    class GroupedItemCallback<T : DiffItem> : DiffUtil.ItemCallback<T>() {
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        /**
         * Matches items by listId alone; a separately compares whole items with equals.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.listId == newItem.listId
        }

        override fun getChangePayload(oldItem: T, newItem: T): Any? {
            return newItem.calculatePayload(oldItem)
        }
    }
}
