/*
 * Predicate returning true for every GeoCategory; a filter using it removes nothing.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.GeoCategory

internal object CachedGeoCategoryParentsAlwaysTrue1 : (GeoCategory) -> Boolean {
    override fun invoke(category: GeoCategory) = true
}
