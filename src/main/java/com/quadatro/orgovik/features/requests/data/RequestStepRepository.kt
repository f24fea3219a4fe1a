/*
 * Wraps the executor lookup for a request in a cold flow and discards its result.
 */
package com.quadatro.orgovik.features.requests.data

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.Request
import com.quadatro.core.system.extensions.retryOnTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RequestStepRepository(
    database: AppDatabase,
    private val requestApi: OrganizerApi
) {

    /**
     * Each collection calls getRequestExecutor with request.id; map then reduces the emission to
     * Unit, so collectors learn only completion or failure.
     */
    fun fetchRequestSteps(request: Request): Flow<Unit> = flow {
        emit(requestApi.getRequestExecutor(request.id))
    }.retryOnTimeout(null).map { Unit }
}
