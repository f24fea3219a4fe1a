package com.quadatro.orgovik.workers

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.ImageButton
import androidx.work.WorkManager
import com.google.gson.Gson
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode
import java.time.Duration

/**
 * From the shell. Job 68: the toolbar's sync button of a flow queues the upload, the file upload and the full sync;
 * a second tap within 30 minutes queues nothing and says how long to wait.
 */
@RunWith(AppTestRunner::class)
class WorkersShellTriggersTest {

    /** Logged in, the shell started as LoginActivity starts it, idle on the task flow. */
    private fun startMain(): MainActivity {
        OrganizerApi.setApiHost("127.0.0.1")
        OrganizerApi.setAccessToken("test-token")
        // The task list's saved sort and filter (its JSON defaults are hidden strings).
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit()
            .putString(decode(-1730857615682511L), Gson().toJson(SortState.defaultStartState()))
            .putString(decode(-1730900565355471L), Gson().toJson(SortState.defaultEndState()))
            .putString(decode(-1731188328164303L), Gson().toJson(FilterState.default()))
            .commit()
        val intent = Intent(App.instance, MainActivity::class.java).putExtra(decode(-1322801362824143L), false)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theSyncButtonQueuesUploadFilesAndSyncOnceIn30Minutes() {
        val activity = startMain()
        val flow = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BaseFlowFragmentUnscopped>().single()
        val workManager = WorkManager.getInstance(activity)
        // The tags the button gives its three requests.
        val manual = listOf(decode(-2085845252631503L), decode(-2075541626088399L), decode(-2088310563859407L))
        val queued = { manual.map { tag -> workManager.getWorkInfosByTag(tag).get().map { it.tags } } }

        flow.requireView().findViewById<ImageButton>(R.id.buttonSync)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val first = queued()
        assertEquals(listOf(UploadWorker::class, FileUploadWorker::class, SyncWorker::class).map { it.java.name },
            first.map { tags -> tags.single().single { it.startsWith("com.") } })

        flow.requireView().findViewById<ImageButton>(R.id.buttonSync)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(first, queued())
        assertTrue(flow.childFragmentManager.fragments.any { it is DesignedQuestionDialog })
    }

    /** Job 65's trigger: the shell gathers upload requests for 60 s, then queues one upload. */
    @Test
    fun uploadRequestsQueueOneUploadAfterAMinuteOfQuiet() {
        val activity = startMain()
        val uploads = { WorkManager.getInstance(activity).getWorkInfosByTag(decode(-2085815187860431L)).get() }

        UploadWorker.enqueueUpload()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        UploadWorker.enqueueUpload()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(0, uploads().size)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(UploadWorker::class.java.name), uploads().map { info -> info.tags.single { it.startsWith("com.") } })
    }
}
