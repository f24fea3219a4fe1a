/*
 * Kotlin property reference for Request's credibility, whose name and signature come from
 * StringDecoder at runtime; get casts the receiver to Request and returns its credibility.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request
import kotlin.jvm.internal.PropertyReference1Impl
import strings.StringDecoder

internal object RequestCredibilityProperty : PropertyReference1Impl(
    Request::class.java,
    StringDecoder.decode(-1662679304825807),
    StringDecoder.decode(-1662730844433359),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Request).credibility
}
