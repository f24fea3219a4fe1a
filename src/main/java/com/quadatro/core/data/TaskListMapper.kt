/*
 * Saves a whole list of TaskDataDto rows in a single transaction through TaskRowsSyncTask, then
 * emits that same list as a Single.
 */
package com.quadatro.core.data

import com.quadatro.core.data.db.AppDatabase
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleJust

class TaskListMapper(
    val database: AppDatabase,
    val id: Long,
    val startId: Long?,
    val endId: Long?,
    val flag: Boolean,
    val timestamp: Long,
) : io.reactivex.functions.Function<Any, SingleSource<Any>> {
    override fun apply(task: Any): SingleSource<Any> {
        // The cast checks only that task is a List; the element types are not checked here.
        task as List<com.quadatro.core.data.model.TaskDataDto>
        database
            .runInTransaction(
                TaskRowsSyncTask(
                    task,
                    database,
                    id,
                    startId,
                    endId,
                    flag,
                    timestamp
                )
            )
        // The input list is returned unchanged once the transaction has finished.
        return (SingleJust(task))
    }
}
