package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.db.LocationDao
import com.quadatro.core.data.model.Location
import io.reactivex.Single

/** The locations' dao as the loader writes it: insert gives the stored rows once they are in. */
class LocationsStore(private val dao: LocationDao) {
    fun insert(list: List<*>): Single<List<Location>> = Single.fromCallable {
        val rows = list.filterIsInstance<Location>()
        dao.insertLocations(rows)
        rows
    }
}
