package com.quadatro.core.global.data

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The full sync's overall progress follows the steps in the order SyncWorker runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkersSyncProgressTest {

    private val repository = SyncStateRepository(
        RuntimeEnvironment.getApplication().getSharedPreferences("sync", Context.MODE_PRIVATE)
    )
    private val steps = SyncWorkerTaskType.entries.size.toFloat()

    @Test
    fun progressOfTheCurrentStepIsPlacedAfterTheStepsBeforeIt() = runBlocking {
        repository.addTask(SyncWorkerTaskType.TASKS)
        repository.setCurrentProgress(0.5f)
        assertEquals((2 + 0.5f) / steps, repository.globalProgress.first(), 1e-6f)
    }
}
