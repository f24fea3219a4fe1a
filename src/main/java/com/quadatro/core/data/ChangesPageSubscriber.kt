/*
 * Fetches one page of changes for a flat and poll as a Single, taking the offset from a shared
 * page counter that it reads but never advances.
 */
package com.quadatro.core.data

import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ChangesPageSubscriber(
    val repository: DataRepository,
    val flatId: Long,
    val pollId: Long,
    val pageCounter: AtomicInteger
) : SingleOnSubscribe {
    override fun subscribe(emitter: SingleEmitter) {
        // With the counter at 2, the offset is 2 * 50 = 100; blockingGet waits on the subscribing
        // thread.
        val result = repository.api.getChangesPage(
            flatId,
            pollId,
            pageCounter.get() * 50.toLong(),
            50
        ).blockingGet()

        emitter.onSuccess(result)
    }
}
