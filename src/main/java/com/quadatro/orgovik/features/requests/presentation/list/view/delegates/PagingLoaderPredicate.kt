package com.quadatro.orgovik.features.requests.presentation.list.view.delegates

import com.quadatro.orgovik.features.requests.domain.PagingLoaderItem

/** Matches only paging loader items. */
internal val PagingLoaderPredicate =
        { item: Any?, _: List<Any>, _: Int -> item is PagingLoaderItem }
