/*
 * Keeps locations whose type ordinal is at or below the given type's ordinal; for example, ordinal
 * 2 passes when the limit is 3.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.Location

internal class CachedLocationsChildsOfTypeNotAbove(val type: Location.Type) :
        (Location) -> Boolean {
    override fun invoke(location: Location) = location.type.ordinal <= type.ordinal
}
