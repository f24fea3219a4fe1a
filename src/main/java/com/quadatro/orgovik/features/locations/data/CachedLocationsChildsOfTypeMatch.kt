/*
 * Keeps only locations whose type equals the given type exactly, with no wider or narrower levels.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.Location

internal class CachedLocationsChildsOfTypeMatch(val type: Location.Type) : (Location) -> Boolean {
    override fun invoke(location: Location) = location.type == type
}
