/*
 * Defers to toString of a possibly null GeoCategory; null yields the text "null".
 */
package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.GeoCategory

internal class GeoCategoryToString(private val category: GeoCategory?) : () -> String {
    override fun invoke(): String {
        return category.toString()
    }
}
