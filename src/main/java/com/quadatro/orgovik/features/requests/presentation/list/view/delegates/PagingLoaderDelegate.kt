package com.quadatro.orgovik.features.requests.presentation.list.view.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.PagingLoaderItem

/**
 * The row shown while the next page of requests loads.
 */
fun pagingLoaderDelegate(): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<PagingLoaderItem, DiffItem>(
        R.layout.item_paging_loader,
        PagingLoaderPredicate,
        PagingLoaderViewCreator,
        PagingLoaderBinder()
    )
