package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.quadatro.core.data.model.Request
import com.quadatro.orgovik.features.requests.data.RequestsRepository
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/** The requests' repository, as the member-requests question reads it. */
val RequestsInterator.repository: RequestsRepository
    get() = requestsRepository

/** The requests of task [taskId] whose member is the voter [memberLocalId], as stored now. */
fun RequestsRepository.observe(taskId: Long, memberLocalId: String): Flow<List<Request>> = flow {
    emit(
        database.getCommentDao().getAllExt()
            .map { it.merged }
            .filter { it.taskId == taskId && it.memberLocalId == memberLocalId }
    )
}

/** The requests with the server ids [ids], kept current. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun RequestsInterator.watchRequestsByIds(ids: List<Long>): Flow<List<Request>> =
    requestsRepository.mapRequestIdsToLocal(ids)
        .flatMapLatest { localIds -> requestsRepository.watchRequestsByLocalIds(localIds) }

/** The subject's current value (null before the first one). */
fun <T> BehaviorSubject<T>.getFirst(): T? = value
