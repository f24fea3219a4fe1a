package com.quadatro.orgovik.workers

import android.database.sqlite.SQLiteException
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.global.data.SyncWorkerTaskState
import com.quadatro.core.global.data.SyncWorkerTaskType
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivityOnCreateTaskUpdater
import com.quadatro.orgovik.MainActivityOnCreateUploadWorker
import com.quadatro.orgovik.MainStart
import kotlinx.coroutines.runBlocking
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import strings.StringDecoder
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The workers run as the program starts them (the app's own enqueue calls), built by
 * App's WorkManager configuration and its worker factories, against the local organizer server.
 * The app's database can't open here (its CREATE TABLE statements are hidden strings, README), so
 * each worker is followed up to its first database call.
 */
@RunWith(AppTestRunner::class)
class WorkersRunTest {

    private val seen = CopyOnWriteArrayList<String>()
    private val contexts = mutableListOf<String>()
    private val base = OrganizerApi.getBaseUrl()

    /** The server answers [path] with [json] (of the query, if any); [seen] keeps each request, from the path on. */
    private fun answer(path: String, json: (String?) -> String) {
        contexts += MainStart.answer(path) { exchange ->
            seen += "${exchange.requestMethod} ${exchange.requestURI.toString().substringAfter(base)}"
            json(exchange.requestURI.query)
        }
    }

    /** A validated network, as WorkManager's CONNECTED constraint asks on SDK 26+. */
    @Before
    fun setUp() {
        val connectivity = App.instance.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() = contexts.forEach { AppTestRunner.organizerServer.removeContext(it) }

    private fun finished(worker: Class<*>): WorkInfo {
        val workManager = WorkManager.getInstance(App.instance)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfosByTag(worker.name).get().singleOrNull()
            if (info != null && info.state.isFinished) return info
            Thread.sleep(50)
        }
        throw AssertionError("${worker.simpleName} did not finish")
    }

    /** What the crash log recorded: the database refusing to open at its first hidden CREATE TABLE. */
    private fun databaseRefused(): Boolean = ShadowLog.getLogsForTag("CrashReporter").any {
        it.throwable is SQLiteException && it.throwable.message!!.contains(StringDecoder.decode(-334224445336527L))
    }

    @Test
    fun fullSyncAsksForTheMenusThenMarksTheStepFailedWhenTheDatabaseWontOpen() {
        answer("api/organizer/permission") { "[]" }

        SyncWorker.start(true)

        assertEquals(WorkInfo.State.SUCCEEDED, finished(SyncWorker::class.java).state)
        assertEquals(listOf("GET api/organizer/permission"), seen)
        val steps = App.instance.getComponent().getSyncStateRepository().tasks.value
        assertEquals(SyncWorkerTaskType.USER, steps.single().type)
        assertEquals(SyncWorkerTaskState.ERROR, steps.single().state.value)
        assertTrue(databaseRefused())
    }

    @Test
    fun offlineUploadReadsTheLocalQueueFirst() {
        runBlocking { MainActivityOnCreateUploadWorker().invoke(Unit) }

        // Nothing is sent before the queued changes are read; the database refuses to open, which
        // is no network fault, so the work fails instead of retrying.
        assertEquals(WorkInfo.State.FAILED, finished(UploadWorker::class.java).state)
        assertEquals(emptyList<String>(), seen)
        assertTrue(databaseRefused())
    }

    @Test
    fun fileUploadWithEmptyQueuesCompletesAndSignalsTheEnd() {
        val signals = FileUploadWorker.uploadFinishedSubject.skip(1).test()

        FileUploadWorker.enqueueUpload(App.instance)

        val info = finished(FileUploadWorker::class.java)
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertTrue(info.outputData.keyValueMap.containsKey(UploadWorker.resultKey()))
        signals.assertValueCount(1)
        assertEquals(emptyList<String>(), seen)
    }

    @Test
    fun aPollRecordWithoutItsIdsEndsTheFilePassAndStaysQueued() {
        // A name the poll-record pattern matches, but with no ids after it.
        val record = File(FileUploadWorker.getPollRecordDirectory(), StringDecoder.decode(-2078865930775503L))
        record.writeText("audio")

        FileUploadWorker.enqueueUpload(App.instance)

        assertEquals(WorkInfo.State.FAILED, finished(FileUploadWorker::class.java).state)
        assertTrue(record.exists())
        assertEquals(emptyList<String>(), seen)
    }

    @Test
    fun aFailedFilePassDoesNotBlockTheNextUpload() {
        val record = File(FileUploadWorker.getPollRecordDirectory(), StringDecoder.decode(-2078865930775503L))
        record.writeText("audio")
        FileUploadWorker.enqueueUpload(App.instance)
        assertEquals(WorkInfo.State.FAILED, finished(FileUploadWorker::class.java).state)

        // Once the bad record is gone, the next request runs instead of failing behind the failed one.
        record.delete()
        FileUploadWorker.enqueueUpload(App.instance)

        assertEquals(WorkInfo.State.SUCCEEDED, finished(FileUploadWorker::class.java).state)
    }

    @Test
    fun taskRefreshFetchesTheListThenEachTask() {
        answer("api/organizer/task") { query ->
            if (query == null) """[{"id":7,"name":"Door to door"}]""" else """{"id":7,"name":"Door to door"}"""
        }

        runBlocking { MainActivityOnCreateTaskUpdater().invoke(Unit) }

        // The refresh stops at the database; the worker still reports success.
        assertEquals(WorkInfo.State.SUCCEEDED, finished(TaskUpdaterWorker::class.java).state)
        assertEquals(listOf("GET api/organizer/task", "GET api/organizer/task?id=7"), seen)
        assertTrue(databaseRefused())
    }
}
