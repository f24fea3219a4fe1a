/*
 * Bundles the app database, which callers such as GeoCategoryFetcher read directly, with a
 * privately held OrganizerApi.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase

class LocationsDataSource(val database: AppDatabase, private val dataSource: OrganizerApi)
