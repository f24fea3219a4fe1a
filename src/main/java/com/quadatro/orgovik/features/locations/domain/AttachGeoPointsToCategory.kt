/*
 * Fills a category's geoPoints with the points whose category id set contains that category's id,
 * ordered by name; each invocation replaces the previous list.
 */
package com.quadatro.orgovik.features.locations.domain

import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj

internal class AttachGeoPointsToCategory(
    private val pointsUI: List<GeoPointUI>,
) : Function1<GeoCategoriesTreeObj, Unit> {

    override fun invoke(category: GeoCategoriesTreeObj) {
        val pointsIn: List<GeoPointUI> = pointsUI.filter { p ->
            p.geoCategoryIdSet.contains(category.id)
        }
        category.geoPoints = pointsIn.sortedWith(GeoCategoryPointNameComparator<Any>())
    }
}
