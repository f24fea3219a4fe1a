/*
 * Pages through data as a cold Flow: calls action with pageSize and a running offset until a page
 * is shorter than pageSize or checkCondition accepts the latest page, then emits everything
 * gathered as one list.
 */
package com.quadatro.core.system.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> loadUntilCondition(
    pageSize: Int,
    action: suspend (limit: Int, position: Int) -> List<T>,
    checkCondition: suspend (List<T>) -> Boolean
): Flow<List<T>> = flow {
    var position = 0
    var allRecordsLoaded = false
    var remotePage = pageSize
    val accumulatedItems = mutableListOf<T>()

    // With pageSize 20 and pages of 20, 20 and 7, the offsets are 0, 20 and 40, and 47 items are
    // emitted.
    while (!allRecordsLoaded && remotePage >= pageSize) {
        val newItems = action(pageSize, position)
        accumulatedItems.addAll(newItems)
        remotePage = newItems.size
        position += newItems.size
        allRecordsLoaded = checkCondition(newItems)
    }

    emit(accumulatedItems)
}
