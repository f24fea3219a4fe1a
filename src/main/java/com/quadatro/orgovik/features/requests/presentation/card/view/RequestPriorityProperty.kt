package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request
import kotlin.jvm.internal.PropertyReference1Impl
import strings.StringDecoder

/**
 * Reference to Request.priority for draft.set; get throws ClassCastException for non-Request
 * receivers.
 */
internal object RequestPriorityProperty : PropertyReference1Impl(
    Request::class.java,
    StringDecoder.decode(-1664813903571919),
    StringDecoder.decode(-1664852558277583),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Request).priority
}
