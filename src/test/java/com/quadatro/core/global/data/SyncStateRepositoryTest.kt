/*
 * Drives a SyncStateRepository backed by real shared preferences and reads its flows and state
 * values after each step. Expected progress is a share of all steps, where steps is the count of
 * SyncWorkerTaskType entries.
 */
package com.quadatro.core.global.data

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sync progress dialog reads these flows; the sync worker drives them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncStateRepositoryTest {

    private val repository = SyncStateRepository(
        RuntimeEnvironment.getApplication().getSharedPreferences("sync", Context.MODE_PRIVATE)
    )
    private val steps = SyncWorkerTaskType.entries.size.toFloat()

    @Test
    fun overallProgressCountsTheStepsBeforeTheCurrentOne() = runBlocking {
        repository.addTask(SyncWorkerTaskType.ALL_MEMBERS)
        repository.setCurrentProgress(0.5f)

        // The expected value counts one whole step before ALL_MEMBERS plus half of it. For
        // example, were there 10 entries, that is (1 + 0.5) / 10 = 0.15.
        assertEquals((1 + 0.5f) / steps, repository.globalProgress.first(), 0.0001f)
    }

    @Test
    fun readdingATaskTypeKeepsItsProgress() = runBlocking {
        repository.addTask(SyncWorkerTaskType.USER)
        repository.setCurrentProgress(0.8f)
        repository.addTask(SyncWorkerTaskType.USER)

        // Adding USER a second time leaves a single entry and keeps its 0.8 rather than resetting
        // it. The result is 0.8 / steps, with no step counted before USER.
        assertEquals(1, repository.tasks.value.size)
        assertEquals(0.8f / steps, repository.globalProgress.first(), 0.0001f)
    }

    @Test
    fun anErrorInAnyTaskTurnsTheSyncIntoAnError() = runBlocking {
        repository.addTask(SyncWorkerTaskType.USER)
        repository.addTask(SyncWorkerTaskType.TASKS)
        // With two tasks and no error marked the flow reads false, so the later true comes from
        // markCurrentError alone.
        assertFalse(repository.isErrorState.first())

        repository.markCurrentError()

        assertTrue(repository.isErrorState.first())
    }

    @Test
    fun abortDropsTheTasksAndResetClearsTheAbort() {
        repository.addTask(SyncWorkerTaskType.USER)
        repository.abort()
        assertTrue(repository.aborted.value)
        // abort both raises the flag and empties the task list; reset is only checked for clearing
        // the flag.
        assertTrue(repository.tasks.value.isEmpty())

        repository.reset()
        assertFalse(repository.aborted.value)
    }
}
