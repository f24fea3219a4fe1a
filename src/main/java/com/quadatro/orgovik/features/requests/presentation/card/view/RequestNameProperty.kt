/*
 * Property reference for Request's name, taking its name and signature from decoded strings; get
 * returns the name of the receiver cast to Request.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request
import kotlin.jvm.internal.PropertyReference1Impl
import strings.StringDecoder

internal object RequestNameProperty : PropertyReference1Impl(
    Request::class.java,
    StringDecoder.decode(-1679554231331791),
    StringDecoder.decode(-1679575706168271),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Request).name
}
