package com.quadatro.core.system.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/** SQLite's default cap on bound parameters in one statement. */
const val MAX_QUERY_ARGUMENTS = 999

/**
 * Queries the ids in chunks that fit one statement and combines the chunks' latest results, in
 * chunk order, into one list. No ids give one empty list.
 */
fun <T, R> getChunkedFlow(ids: List<T>, query: (List<T>) -> Flow<List<R>>): Flow<List<R>> {
    if (ids.isEmpty()) return flowOf(emptyList())
    val flows = ids.chunked(MAX_QUERY_ARGUMENTS).map(query)
    return combine(flows) { results -> results.flatMap { it } }
}
