/*
 * Maps values for the location list in one of two ways, chosen by mode. Mode 0 sorts locations
 * with HouseNumberComparator and adds a prefix to house titles. Any other mode runs a substring
 * search over the location table.
 */
package com.quadatro.orgovik.features.territories.domain

import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.system.extensions.logDebug
import io.reactivex.functions.Function

class LocationListMapper(val interactor: TreeInterractor, val mode: Int) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? {
        when (mode) {
            0 -> {
                val locations = value as List<Location>
                interactor.logDebug { "Location list: okay0" }
                val sorted = locations
                    .sortedWith(HouseNumberComparator())
                    .map { location ->
                        // --- add prefix for houses
                        if (location.type == Location.Type.HOUSE) {
                            // The prefix is written into the Location object itself, so mapping
                            // the same instances twice prefixes their titles twice.
                            location.title = strings.StringDecoder.decode(-1273190195588047L) + location.title
                        }
                        // ---
                        location
                    }
                return kotlin.reflect.full.a_2.copyOf(sorted)
            }
            else -> {
                // The query is wrapped in % on both sides before the search, so an empty string
                // becomes "%%".
                val query = value as String
                // поиск локаций по вхождению строки
                return interactor.locationsRepository.database.locationDao().search("%$query%")
            }
        }
    }
}
