/*
 * Property reference for Request's place, with name and signature decoded at runtime; get casts
 * the receiver to Request and returns its place.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request
import kotlin.jvm.internal.PropertyReference1Impl
import strings.StringDecoder

internal object RequestPlaceProperty : PropertyReference1Impl(
    Request::class.java,
    StringDecoder.decode(-1679695965252559),
    StringDecoder.decode(-1679721735056335),
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as Request).place
}
