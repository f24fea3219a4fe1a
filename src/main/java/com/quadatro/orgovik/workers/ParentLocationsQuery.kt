/*
 * Turns a list of ids into a Single of the matching locations through observeLocationsByIds, where
 * ChildLocationsQuery calls observeActiveLocationsByIds instead.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.LocationDao
import com.quadatro.core.data.model.Location
import io.reactivex.Single

internal class ParentLocationsQuery(private val dao: LocationDao) :
    (List<Long>) -> Single<List<Location>> {
    override fun invoke(ids: List<Long>): Single<List<Location>> =
        dao.observeLocationsByIds(ids)
}
