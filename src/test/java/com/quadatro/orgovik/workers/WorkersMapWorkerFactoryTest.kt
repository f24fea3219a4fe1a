/*
 * Runs one OldUploadWorker request through a WorkManager built around a MapWorkerFactory with no
 * registered factories and checks that it still succeeds. The runThrough helper installs a
 * synchronous WorkManager for the factory, enqueues the request, drains the main looper and reads
 * back the final state.
 */
package com.quadatro.orgovik.workers

import android.app.Application
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** MapWorkerFactory builds a worker that has no registered factory through its constructor (App's own workers: WorkersRunTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkersMapWorkerFactoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    private fun runThrough(factory: MapWorkerFactory): WorkInfo.State {
        // Both executors are synchronous, so the work runs on the calling thread; idling
        // afterwards drains anything posted to the main looper before the state is read.
        val config = Configuration.Builder()
            .setWorkerFactory(factory)
            .setExecutor(SynchronousExecutor())
            .setTaskExecutor(SynchronousExecutor())
            .build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        // OldUploadWorker has no entry in the factory's map, so the factory has to build it some
        // other way.
        val request = OneTimeWorkRequest.Builder(OldUploadWorker::class.java).build()
        WorkManager.getInstance(context).enqueue(request)
        shadowOf(Looper.getMainLooper()).idle()
        // get() blocks until the stored WorkInfo is available.
        return WorkManager.getInstance(context).getWorkInfoById(request.id).get().state
    }

    @Test
    fun unregisteredWorkerIsBuiltThroughItsConstructor() {
        // An empty map leaves no registered factory for any worker; SUCCEEDED shows that the
        // worker was still created and ran.
        assertEquals(WorkInfo.State.SUCCEEDED, runThrough(MapWorkerFactory(emptyMap())))
    }
}
