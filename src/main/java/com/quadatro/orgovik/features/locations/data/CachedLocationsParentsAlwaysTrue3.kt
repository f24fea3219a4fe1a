/*
 * Accepts every Location unconditionally, so filtering keeps the whole list.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.Location

internal object CachedLocationsParentsAlwaysTrue3 : (Location) -> Boolean {
    override fun invoke(location: Location) = true
}
