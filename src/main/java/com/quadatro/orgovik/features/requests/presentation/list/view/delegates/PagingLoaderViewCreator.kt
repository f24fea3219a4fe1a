package com.quadatro.orgovik.features.requests.presentation.list.view.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

/** Inflates the given layout into the parent without attaching it. */
internal val PagingLoaderViewCreator = { parent: ViewGroup, layoutId: Int ->
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
