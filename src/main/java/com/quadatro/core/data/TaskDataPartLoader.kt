/*
 * Turns one page of task data into a Single. It zips total_count with the tasks mapped by
 * TaskListMapper, joined by Combiners.countAndItems.
 */
package com.quadatro.core.data

import com.quadatro.core.data.model.TaskDataPartDto
import io.reactivex.Single
import app.dispatch2.Combiners
import io.reactivex.functions.Function

class TaskDataPartLoader(
        private val repository: DataRepository,
        private val sourceId: Long,
        private val startTime: Long,
        private val stopTime: Long,
        private val fetchCount: Long
) : Function<TaskDataPartDto, Any> {

    override fun apply(t: TaskDataPartDto): Any {
        val total = Single.just(t.total_count)
        // Null data becomes an empty list. The last argument to TaskListMapper is fetchCount/50
        // cut to a whole number, so 120 gives 2.
        val map = Single.just(t.data ?: emptyList())
                .flatMap(TaskListMapper(repository.database, sourceId, startTime, stopTime, true, (fetchCount / 50.0f).toLong()))
        return Single.zip(total, map, Combiners.countAndItems)
    }
}
