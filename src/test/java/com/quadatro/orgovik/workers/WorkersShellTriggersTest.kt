package com.quadatro.orgovik.workers

import android.widget.ImageButton
import androidx.work.WorkManager
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode
import java.time.Duration

/**
 * From the shell. The toolbar's sync button of a flow queues the upload, the file upload
 * and the full sync; a second tap within 30 minutes queues nothing and says how long to wait.
 */
@RunWith(AppTestRunner::class)
class WorkersShellTriggersTest {

    @Test
    fun theSyncButtonQueuesUploadFilesAndSyncOnceIn30Minutes() {
        val activity = MainStart.start()
        val flow = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BaseFlowFragmentUnscopped>().single()
        val workManager = WorkManager.getInstance(activity)
        // The tags the button gives its three requests.
        val manual = listOf(decode(-2085845252631503L), decode(-2075541626088399L), decode(-2088310563859407L))
        val queued = { manual.map { tag -> workManager.getWorkInfosByTag(tag).get().map { it.tags } } }

        flow.requireView().findViewById<ImageButton>(R.id.buttonSync)!!.performClick()
        MainStart.idle()

        val first = queued()
        assertEquals(listOf(UploadWorker::class, FileUploadWorker::class, SyncWorker::class).map { it.java.name },
            first.map { tags -> tags.single().single { it.startsWith("com.") } })

        flow.requireView().findViewById<ImageButton>(R.id.buttonSync)!!.performClick()
        MainStart.idle()

        assertEquals(first, queued())
        assertTrue(flow.childFragmentManager.fragments.any { it is DesignedQuestionDialog })
    }

    /** The upload trigger: the shell gathers upload requests for 60 s, then queues one upload. */
    @Test
    fun uploadRequestsQueueOneUploadAfterAMinuteOfQuiet() {
        val activity = MainStart.start()
        val uploads = { WorkManager.getInstance(activity).getWorkInfosByTag(decode(-2085815187860431L)).get() }

        UploadWorker.enqueueUpload()
        MainStart.idle(Duration.ofSeconds(30))
        UploadWorker.enqueueUpload()
        MainStart.idle(Duration.ofSeconds(59))
        assertEquals(0, uploads().size)

        MainStart.idle(Duration.ofSeconds(2))
        assertEquals(listOf(UploadWorker::class.java.name), uploads().map { info -> info.tags.single { it.startsWith("com.") } })
    }
}
