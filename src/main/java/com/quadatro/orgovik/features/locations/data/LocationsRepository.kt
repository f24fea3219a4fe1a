package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.Location
import com.quadatro.core.system.extensions.getChunkedSingle
import io.reactivex.Single
import io.reactivex.Maybe
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.LocationInfoDto

class LocationsRepository(val database: AppDatabase, private val dataSource: OrganizerApi) {

  fun searchLocations(query: String, type: Location.Type): Single<List<Location>> {
    // The type name is passed wrapped in double quotes, so type X reaches the query as "X". Every
    // type query here builds it the same way, so change them together.
    return database.filterDao().searchByType(query, '"' + type.name + '"')
  }

  fun searchLocationsInParent(query: String, type: Location.Type, parentId: Long): Single<List<Location>> {
    return database.filterDao().searchByTypeInParent(query, '"' + type.name + '"', parentId)
  }


  /**
   * Goes through the active-locations query, unlike getParentsOfLocation, which uses the plain
   * by-id query.
   */
  fun getChildsOfLocation(ids: List<Long>): Single<List<Location>> {
    return ids.getChunkedSingle(database.filterDao()::observeActiveLocationsByIds)
  }

  fun getChildLocationsOfType(parentId: Long, type: Location.Type): Single<List<Location>> {
    return database.filterDao().getChildsOfType(parentId, '"' + type.name + '"')
  }

  fun getLocations(ids: List<Long>): Single<List<Location>> {
    return ids.getChunkedSingle(database.filterDao()::observeLocationsByGroupIds)
  }


  /** The locations of the type under the parent (the user card's pickers ask so). */
  fun getLocations(parentId: Long, type: Location.Type): Single<List<Location>> = getChildLocationsOfType(parentId, type)

  fun getLocationsByType(type: Location.Type): Single<List<Location>> {
    return database.filterDao().getByType('"' + type.name + '"')
  }

  fun getAllLocationsUnder(parentId: Long): Single<List<Location>> {
    return database.filterDao().getAllUnder(parentId)
  }


  /**
   * The given ids are looked up as locations themselves.
   */
  fun getParentsOfLocation(ids: List<Long>): Single<List<Location>> {
    val mapOf = ids
    return mapOf.getChunkedSingle(database.filterDao()::observeLocationsByIds)
  }

  fun getNearestChildsForMany(ids: List<Long>): Single<List<Location>> {
    return ids.getChunkedSingle(database.filterDao()::observeNearestChildsByIds)
  }

  /** Stores the locations of the list (other items are skipped). */
  fun saveAll(list: List<*>) = database.filterDao().insertLocations(list.filterIsInstance<Location>())

  /** The server's row of the location (its card's details); the card keeps its stored row. */
  fun fetchById(id: Long): Maybe<LocationInfoDto> = dataSource.getLocation(id).toMaybe()

  /** Where locations are fetched from the server (this repository). */
  val remoteSource: LocationsRepository get() = this

  /** The location as stored, with its parents, once its server row has been fetched. */
  fun fetchLocation(id: Long): Single<List<Location>> =
    fetchById(id).ignoreElement().onErrorComplete().andThen(getParentsOfLocation(listOf(id)))

  /**
   * The nodes of the user's territory tree and every location under them, each once, nodes first.
   * organizationId is the user's organization; locations are not kept per organization, so it
   * does not narrow them.
   */
  fun getAvailableNodesFromNodes(organizationId: Long?, nodeIds: List<Long>?): Single<List<Location>> {
    val ids = nodeIds.orEmpty()
    return getLocations(ids).flatMap { nodes ->
      Single.concat(ids.map { database.filterDao().getAllUnder(it) }).toList()
        .map { under -> (nodes + under.flatten()).distinctBy { it.id } }
    }
  }

  /** The stored geo points of the locations, in the order of the ids. */
  fun getGeoPoints(locationIds: List<Long>): Single<List<GeoPoint>> =
    Single.concat(locationIds.map { database.geoPointDao().observeByParentId(it).firstOrError() }).toList()
      .map { lists -> lists.flatten().map { it.geoPoint } }
}
