package com.quadatro.orgovik.features.locations.domain

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import com.quadatro.orgovik.features.locations.data.GeoCategoryFetcher
import com.quadatro.orgovik.features.locations.data.LocationsLoader
import com.quadatro.orgovik.features.locations.data.OrganizationRepository
import com.quadatro.core.data.model.Organization
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TREE_ROOT_ID
import io.reactivex.Observable
import com.quadatro.orgovik.features.organizations.data.OrganizationCacheManager
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.user.data.UserRepository

import functions.LocationTreeFunctions


import io.reactivex.Single

class TaskLocationsInteractor(
    val categoryLocationsSource: LocationsLoader,
    val locationsSource: GeoCategoryFetcher,
    val organizationsSource: OrganizationCacheManager,
    val dataRepository: DataRepository,
    val geoPointRepository: GeoPointRepository,
    val userRepository: UserRepository
) {

    /**
     * Maps the task to its location tree through LocationsDispatcher branch 0.
     */
    fun loadLocationTree(taskId: Long): Single<LocationsTreeObj> {
        val task = dataRepository.observeTask(taskId).take(1L).flatMapSingle(LocationsDispatcher(this, 0) as io.reactivex.functions.Function<FullTask, Single<List<Location>>>)
        return task.toList().map(LocationTreeFunctions.TREE_HANDLER)
    }

    /** The locations' loader (local rows, server copy, shared list), as the dispatchers name it. */
    val repository: LocationsLoader get() = categoryLocationsSource

    /** The task's location tree (as the locations screen's task chain reads it). */
    fun loadLocations(taskId: Long): Single<LocationsTreeObj> = loadLocationTree(taskId)

    /** The task's location tree (as the map reads it). */
    fun getLocationTree(taskId: Long): Single<LocationsTreeObj> = loadLocationTree(taskId)

    /** The stored organizations, read as the location tree's rows are. */
    private val organizationRepository by lazy { OrganizationRepository(dataRepository.database, dataRepository.api) }

    /** The task's organizations (its workplaces), once; a task without workplaces gives an empty list. */
    fun getOrganizations(taskId: Long): Observable<List<Organization>> =
        dataRepository.observeTask(taskId).take(1L)
            .flatMapSingle { organizationRepository.getOrganizations(it.workplaces ?: emptyList()) }
            .toObservable()

    /**
     * The organizations as a tree: each hangs under its parent, one whose parent is not among them
     * under the root (the stored ROOT organization's title when there is one).
     */
    fun buildOrganizationsTree(organizations: List<Organization>): OrganizationsTreeObj {
        val rows = organizations.filter { it.type != Organization.Type.ROOT }.distinctBy { it.id }
        val ids = rows.map { it.id }.toSet()
        val nodes = rows.map { row ->
            OrganizationsTreeObj(row.type, row.id, mutableListOf(), row.title).apply {
                parent = row.parent?.takeIf { it in ids } ?: TREE_ROOT_ID
            }
        }
        val rootTitle = organizations.firstOrNull { it.type == Organization.Type.ROOT }?.title
        return OrganizationsTreeObj.default.let { if (rootTitle != null) it.copy(title = rootTitle) else it }.apply {
            data = mutableListOf()
            populateChildren(nodes.toMutableList())
        }
    }

    companion object {
        /**
         * Visits every category node from the root and attaches the same full point list to each
         * one. The second element of result is ignored, and the root is returned with the list.
         */
        @JvmStatic
        fun attachGeoPointsToCategories(
            result: Pair<*, *>,
            points: List<*>
        ): Pair<GeoCategoriesTreeObj, List<*>> {
            val first = result.first as GeoCategoriesTreeObj
            forEachGeoCategory(first, null) { category -> category.attachGeoPoints(points) }
            return Pair(first, points)
        }

        /**
         * Works like attachGeoPointsToCategories but visits location nodes.
         */
        @JvmStatic
        fun attachGeoPointsToLocations(
            result: Pair<*, *>,
            points: List<*>
        ): Pair<LocationsTreeObj, List<*>> {
            val first = result.first as LocationsTreeObj
            forEachLocation(first, null) { location -> location.attachGeoPoints(points) }
            return Pair(first, points)
        }

        /**
         * Returns null when the task has no columns, no column has the tag, or the poll has no
         * answer for that column. When several columns share the tag, the first one is used.
         */
        @JvmStatic
        fun getPollValue(task: FullTask, target: GeoPointPoll, columnTag: ColumnStructure.Tags): String? =
            task.columns?.firstOrNull { it.tag == columnTag }?.id
                ?.let { cId -> target.answers.find { it.id == cId }?.value }
    }
}

/** RxStepHandler names this interactor LocationsInteractor, LocationsViewModel names it LocationsUseCases. */
typealias LocationsInteractor = TaskLocationsInteractor
typealias LocationsUseCases = TaskLocationsInteractor

/** PollCategoryMapper's name of getCategorySubTreeList: the categories not stored yet, from the server. */
fun GeoPointRepository.loadCategories(categoryIds: Set<Long>): List<GeoCategory> = getCategorySubTreeList(categoryIds)
