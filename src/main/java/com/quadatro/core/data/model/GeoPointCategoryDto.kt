/*
 * Describes a category node with an id, a title, an optional geo point and an optional data list
 * of nodes of the same type, so categories nest as a tree; toString builds its text in field
 * order, ending with the geo point and a closing parenthesis.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import strings.StringDecoder
import app.helpers.ViewHelpers

@Keep
data class GeoPointCategoryDto(
    val id: Long,
    val title: String,
    val data: List<GeoPointCategoryDto>?,
    val geoPoint: GeoPointIDDto?,
) {
    // The text parts are stored encoded and decoded at runtime.
    override fun toString(): String = buildString {
        append(StringDecoder.decode(-203356791827407L))
        ViewHelpers.appendLongs(this, id, -203459871042511L)
        ViewHelpers.appendStringText(this, title, -203498525748175L)
        ViewHelpers.appendListText(this, data, -203532885486543L)
        append(geoPoint).append(')')
    }
}
