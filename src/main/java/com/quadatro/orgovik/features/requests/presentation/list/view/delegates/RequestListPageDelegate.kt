/*
 * Builds the adapter delegate for a request page that holds a nested vertical list of requests,
 * section headers and a paging loader under a search field. While the page view is attached, a
 * main-thread coroutine scope collects the item's paged data into the nested adapter and writes
 * search text into the item's query state. Detaching cancels that scope.
 */
package com.quadatro.orgovik.features.requests.presentation.list.view.delegates

import androidx.recyclerview.widget.LinearLayoutManager
import animation.ItemAnimatorFactory
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.GroupedDiffAdapter
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.watchText
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.RequestItem
import com.quadatro.orgovik.features.requests.domain.RequestListPageItem
import com.quadatro.orgovik.features.requests.presentation.list.view.requestItemDelegate
import app.animation.ElevationAnimator
import kotlinx.android.synthetic.main.item_request_list_page.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

fun requestListPageDelegate(
    onRequestClick: (RequestItem) -> Unit
) = adapterDelegateLayoutContainer<RequestListPageItem, DiffItem>(
    R.layout.item_request_list_page
) {
    // The nested adapter is made once per view holder, so a recycled page reuses it. Each attach
    // then feeds it the currently bound item's data.
    val adapter = GroupedDiffAdapter(listOf(
        requestItemDelegate(onRequestClick),
        requestSectionDelegate(),
        pagingLoaderDelegate()))

    itemView.rvRequests.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    itemView.rvRequests.itemAnimator = ItemAnimatorFactory.create()
    itemView.rvRequests.adapter = adapter
    // The search bar's elevation follows the scroll of the nested list. The value 24 is passed
    // through as is.
    ElevationAnimator.attachScrollElevation(itemView.rvRequests, arrayOf(itemView.llSearch), 24)

    // Scope lives only while the page is attached to the window
    var viewScope: CoroutineScope? = null

    onViewAttachedToWindow {
        // A new scope is made on every attach because the previous one was cancelled on detach,
        // and a cancelled scope cannot launch new work.
        viewScope = CoroutineScope(Dispatchers.Main)
        val scope = viewScope ?: return@onViewAttachedToWindow
        scope.launch {
            item.items.collectAndTrace { adapter.submitData(it) }
        }
        // The text watcher is tied to the same scope, so it stops when that scope is cancelled.
        itemView.etSearch.watchText(scope, true) { query -> item.stringRequest.value = query }
    }

    // Cancelling stops both the data collection and the search watcher until the next attach.
    onViewDetachedFromWindow { viewScope?.cancel() }
}
