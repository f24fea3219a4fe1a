/*
 * Property reference for Request's sameLocationAsMember value, named and typed by decoded strings;
 * get casts the receiver to Request and reads that value.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request
import kotlin.jvm.internal.PropertyReference1Impl
import strings.StringDecoder

internal object RequestSameLocationProperty : PropertyReference1Impl(
    Request::class.java,
    StringDecoder.decode(-1679970843159503),
    StringDecoder.decode(-1680061037472719),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Request).sameLocationAsMember
}
