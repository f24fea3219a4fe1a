package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.Location
import com.quadatro.core.system.extensions.getChunkedSingle
import io.reactivex.Single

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
}
