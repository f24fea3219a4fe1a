/*
 * Forwards the repository's watch flow for the given local ids into a collector; emitAll suspends
 * the caller until that flow completes or is cancelled.
 */
package com.quadatro.orgovik.features.requests.domain

import com.quadatro.core.data.model.Request
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class WatchRequestsByIdsFlatMap(val interator: RequestsInterator) {
    suspend fun emitRequests(producer: FlowCollector<List<Request>>, requests: List<String>) {
        producer.emitAll(interator.requestsRepository.watchRequestsByLocalIds(requests))
    }
}
