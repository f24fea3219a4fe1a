/*
 * Reads organizations through the database's geoCategory dao for a list of ids: their children,
 * the entries for those ids, or the organizations themselves. Each method hands its ids and one
 * dao query to getChunkedSingle, which yields a single Single of the list.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.Organization
import com.quadatro.core.system.extensions.getChunkedSingle
import io.reactivex.Single

class OrganizationRepository(val database: AppDatabase, private val dataSource: OrganizerApi) {

  fun getChildsOfOrganization(ids: List<Long>): Single<List<Organization>> {
    return ids.getChunkedSingle(database.geoCategoryDao()::observeByParentIds)
  }

  /**
   * Matches the given ids themselves through observeByIdList, not their parent links as
   * getChildsOfOrganization does.
   */
  fun getParentsOfOrganization(ids: List<Long>): Single<List<Organization>> {
    return ids.getChunkedSingle(database.geoCategoryDao()::observeByIdList)
  }

  fun getOrganizations(ids: List<Long>): Single<List<Organization>> {
    return ids.getChunkedSingle(database.geoCategoryDao()::observeOrganizationsByIds)
  }
}
