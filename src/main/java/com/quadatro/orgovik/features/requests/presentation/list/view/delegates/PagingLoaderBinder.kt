package com.quadatro.orgovik.features.requests.presentation.list.view.delegates

import com.quadatro.orgovik.features.requests.domain.PagingLoaderItem
import ui.adapter.a_2

/** Registers the payload bind block on the holder. */
internal class PagingLoaderBinder : (a_2<PagingLoaderItem>) -> Unit{

    override fun invoke(holder: a_2<PagingLoaderItem>) {

        // Every holder gets the same shared handler instance, so nothing is allocated per bind.
        holder.x(PagingLoaderPayloadHandler)
    }
}
