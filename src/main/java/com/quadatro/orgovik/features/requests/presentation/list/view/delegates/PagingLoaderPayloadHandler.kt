package com.quadatro.orgovik.features.requests.presentation.list.view.delegates

/** Bind block that does nothing with the payloads. */
internal val PagingLoaderPayloadHandler = { _: List<Any> -> Unit }
