package com.quadatro.core.system.extensions

import io.reactivex.Single

/**
 * Runs [action] on the items in chunks that fit one statement; a failing chunk goes to [onError]
 * and the next chunks still run.
 */
fun <T> runChunked(items: List<T>, action: (List<T>) -> Unit, onError: (Throwable) -> Unit) {
    items.chunked(MAX_QUERY_ARGUMENTS).forEach { chunk ->
        try {
            action(chunk)
        } catch (e: Exception) {
            onError(e)
        }
    }
}

/** Queries the ids in chunks that fit one statement and joins the results in chunk order. */
fun <T, R> collectAll(ids: List<T>, query: (List<T>) -> Single<List<R>>): Single<List<R>> {
    if (ids.isEmpty()) return Single.just(emptyList())
    return Single.concat(ids.chunked(MAX_QUERY_ARGUMENTS).map(query))
        .reduce(emptyList<R>()) { all, chunk -> all + chunk }
}
