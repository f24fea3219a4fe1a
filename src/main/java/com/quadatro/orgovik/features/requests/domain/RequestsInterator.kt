/*
 * Turns local database queries from four repositories into paged flows of list items, and wraps
 * request edits in flows. Voter and category rows are each mapped to an item type and paged 50 at
 * a time. Filtered voter lists hand the query to supRepository. The save calls run only once their
 * flow is collected.
 */
package com.quadatro.orgovik.features.requests.domain

import com.quadatro.core.data.model.RequestChanges
import com.quadatro.core.data.model.RequestStepChanges
import com.quadatro.core.system.extensions.asFlow
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.requests.data.RequestStepRepository
import com.quadatro.orgovik.features.requests.data.RequestsRepository
import com.quadatro.orgovik.features.supporters.data.SupRepository
import kotlinx.coroutines.flow.flow
import paging.toPagedFlow

class RequestsInterator(
    val stepRepository: RequestStepRepository,
    val requestsRepository: RequestsRepository,
    val locationsRepository: LocationsRepository,
    val supRepository: SupRepository
) {
    fun getEmployeesVotersPaged() =
        supRepository.database.getFlatDao().getVoterPagingSource()
            .map { RequestMemberItem(it.merged) }.toPagedFlow(50).asFlow()

    fun getEmployeesVotersPagedFiltered(filter: String) =
        supRepository.getEmployeeVotersPagedFiltered(filter).map { RequestMemberItem(it.merged) }.toPagedFlow(50).asFlow()

    fun getVotersPaged() =
        supRepository.database.getFlatDao().getVoterPagingSourceAll()
            .map { RequestMemberItem(it.merged) }.toPagedFlow(50).asFlow()

    fun getVotersPagedFiltered(filter:String) =
        supRepository.getVotersPagedFiltered(filter).map { RequestMemberItem(it.merged) }.toPagedFlow(50).asFlow()

    /**
     * This is a cold flow: the save runs again on each collection, never without one, and emits
     * the repository result once.
     */
    fun saveRequestChanges(changes: RequestChanges) = flow {
        emit(requestsRepository.saveRequestChanges(changes))
    }

    fun saveRequestStepsChanges(changes: List<RequestStepChanges>) = flow {
        requestsRepository.saveRequestStepsChanges(changes)
        // The repository result is not passed on, so this Unit only tells the collector that the
        // save has finished.
        emit(Unit)
    }
    /**
     * A blank filter, empty or whitespace only, uses the unfiltered query; a filter such as ab
     * becomes the pattern %ab%.
     */
    fun watchRequestTypesPaged(type: String, filter: String) =
        if (filter.isBlank())
            requestsRepository.database.getLocationDao().pagingByParent(type)
                .map { RequestCategoryItem(it) }.toPagedFlow(50).asFlow()
        else
            // substring match via SQL LIKE wildcards
            requestsRepository.database.getLocationDao().pagingByParentAndTitle(type,"%$filter%")
                .map { RequestCategoryItem(it) }.toPagedFlow(50).asFlow()

    fun watchRequest(id: String) =
        requestsRepository.database.getCommentDao().observeWithSteps(id)
}
