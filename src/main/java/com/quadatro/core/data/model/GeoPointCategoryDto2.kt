/*
 * Holds only a parent id; toString passes a builder holding a decoded prefix, the id and ')' to
 * one helper that returns the text.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import strings.StringDecoder
import app.helpers.ViewHelpers

@Keep
data class GeoPointCategoryDto2(
    val parent: Long,
) {
    override fun toString(): String =
        ViewHelpers.appendLongAndBuild(StringBuilder().append(StringDecoder.decode(-203584425094095L)), parent, ')')
}
