/*
 * Provides a process-wide lock and condition: awaitCondition blocks the caller until another
 * thread calls signalAll, and an interrupt ends the wait silently.
 */
package com.vk.api.sdk.utils

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object Locker {
    val locker = ReentrantLock()
    val condition: Condition = locker.newCondition()
    fun awaitCondition() {

        try {
            locker.withLock {
                // await releases the lock while waiting; a signalAll made before this call is not
                // remembered.
                condition.await()
            }
        } catch (ie: InterruptedException) {
        }
    }

    fun signalAll() {
        locker.withLock {
            condition.signalAll()
        }
    }
}
