/*
 * Fetches one page of a workplace's task rows. It blocks the subscribing thread on the API Single
 * and passes the result on.
 */
package com.quadatro.core.data

import com.quadatro.core.data.model.TaskDataPartDto
import java.util.concurrent.atomic.AtomicInteger

class TaskDataPageSubscriber(val repository: DataRepository, val taskId: Long, val workplaceId: Long, val pageIndex: AtomicInteger) : io.reactivex.SingleOnSubscribe<TaskDataPartDto> {
    override fun subscribe(emitter: io.reactivex.SingleEmitter<TaskDataPartDto>) {
        // With 50 rows per page, page index 3 asks for start 150 and count 50.
        emitter.onSuccess(repository.api.getTaskDataPartByWorkplace(taskId, workplaceId, pageIndex.get() * 50L, 50L).blockingGet())
    }
}
