/*
 * Property reference for Request's description, named and typed by strings decoded at runtime; get
 * reads the description of a receiver cast to Request.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request
import kotlin.jvm.internal.PropertyReference1Impl
import strings.StringDecoder

internal object RequestDescriptionProperty : PropertyReference1Impl(
    Request::class.java,
    StringDecoder.decode(-1672549139672015),
    StringDecoder.decode(-1672600679279567),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Request).description
}
