package com.quadatro.orgovik.features.territories.domain

import com.quadatro.core.data.db.LocationDao
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.User
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.user.data.UserRepository
import io.reactivex.Flowable
import io.reactivex.Single

/** The territory tree's sources under the names the tree interactor reads them by. */

/** The stored user, once there is one. */
val UserRepository.user: Flowable<User>
    get() = getUser().filter { it != null }.map { it!! }

/**
 * The locations the user may browse: the user's own territories, every location under them and
 * their ancestors up to the root (so the tree can be opened from the top).
 */
fun LocationsRepository.getAvailableNodesFromNodes(ids: List<Long>): Single<List<Location>> =
    Single.fromCallable {
        val found = LinkedHashMap<Long, Location>()
        val own = getParentsOfLocation(ids).blockingGet()
        own.forEach { found[it.id] = it }
        for (location in own) {
            getAllLocationsUnder(location.id).blockingGet().forEach { found[it.id] = it }
        }
        var parents = own.mapNotNull { it.parent }.filter { it !in found }.distinct()
        while (parents.isNotEmpty()) {
            val level = getParentsOfLocation(parents).blockingGet()
            level.forEach { found[it.id] = it }
            parents = level.mapNotNull { it.parent }.filter { it !in found }.distinct()
        }
        found.values.toList()
    }

/** The children of a location whose title holds the number (pattern in LIKE form, `%12%`). */
fun LocationDao.getLocationsBySearchNumber(parentId: Long, pattern: String): List<Location> =
    search(pattern).blockingGet().filter { it.parent == parentId }

/**
 * The locations among [ids] and under them that hold stored geo points (the availability step's
 * third list: where the geo point screens have something to show).
 */
fun LocationsRepository.getGeoPoints(ids: List<Long>): Single<List<Location>> =
    Single.fromCallable {
        val pointLocations = database.geoPointDao().getAll().map { it.geoPoint.locationId }.toSet()
        val candidates = LinkedHashMap<Long, Location>()
        getParentsOfLocation(ids).blockingGet().forEach { candidates[it.id] = it }
        for (id in ids) getAllLocationsUnder(id).blockingGet().forEach { candidates[it.id] = it }
        candidates.values.filter { it.id in pointLocations }
    }
