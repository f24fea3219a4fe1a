package com.quadatro.core.data

import com.quadatro.core.data.db.LocationDao
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import com.quadatro.orgovik.features.votercard.presentation.viewmodel.VoterViewModel
import dashboard.DashboardViewModel
import viewmodel.MapViewModel
import com.quadatro.orgovik.features.locations.data.LocationsLoader
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.organizations.data.OrganizationCacheManager
import com.quadatro.orgovik.features.user.data.UserRepository
import android.content.Context
import io.reactivex.Single

// Like CallbackTargetCalls.kt, for classes still held on the excludes list (this file is held with them).

fun ChartTimeMode.Companion.default(): ChartTimeMode = createDefault()

val DashboardViewModel.timeModes get() = chartTimeMode

val MapViewModel.preferences get() = sharedPreferences

val TreeInterractor.locationDao: LocationDao get() = locationsRepository.database.locationDao()

/** The locations directly under [parentId]. */
fun VoterViewModel.loadByParent(parentId: Long): Single<List<Location>> =
    repository.database.locationDao().getChildrenAsFlowableNoFilter(parentId).firstOrError()

val UserRepository.context: Context get() = application

/** The loaders' shared "already fetched" flag. */
val LocationsLoader.Companion.beenFetched get() = getFlag()

/** The organization cache's shared "already fetched" flag. */
val OrganizationCacheManager.Companion.isFetch get() = initialized

/** The locations under the given ones (the active-locations query). */
fun LocationsRepository.getChildLocations(ids: List<Long>): Single<List<Location>> = getChildsOfLocation(ids)
