/*
 * Property reference for Request's flat, with runtime-decoded name and signature strings; get
 * casts its receiver to Request and returns the flat value.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request
import kotlin.jvm.internal.PropertyReference1Impl
import strings.StringDecoder

internal object RequestFlatProperty : PropertyReference1Impl(
    Request::class.java,
    StringDecoder.decode(-1667073056369615),
    StringDecoder.decode(-1667094531206095),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Request).flat
}
