/*
 * Holds the points shown on the geo map and the id of the selected one, or null for no selection.
 * Being Serializable lets GeoMapFragmentArgs.fromBundle read it from a Bundle.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import com.quadatro.core.data.model.GeoPointUI
import app.helpers.ViewHelpers
import strings.StringDecoder
import java.io.Serializable

data class GeoMapPoints(
    val points: List<GeoPointUI>,
    val selectedId: Long?
) : Serializable {
    /**
     * Builds a decoded prefix, the points added through ViewHelpers.appendWithSuffix, then
     * selectedId and ')'. A null id appears as the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(-1171236261915599L))
        ViewHelpers.appendWithSuffix(sb, points, -1171326456228815L)
        sb.append(selectedId).append(')')
        return sb.toString()
    }
}
