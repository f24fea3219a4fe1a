/*
 * Wraps a callback for the paging loader row: when it runs on a view holder, it registers
 * PagingLoaderPayloadHandler as that holder's bind block, so binding the row ignores any payloads.
 */
package com.quadatro.orgovik.features.requests.presentation.list.view.delegates

import com.quadatro.orgovik.features.requests.domain.PagingLoaderItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder

/** Registers the payload bind block on the holder. */
internal class PagingLoaderBinder : (AdapterDelegateLayoutContainerViewHolder<PagingLoaderItem>) -> Unit{

    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<PagingLoaderItem>) {

        holder.bind(PagingLoaderPayloadHandler)
    }
}
