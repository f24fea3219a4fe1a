/*
 * Wipes the local session and returns the user to login. It starts the login screen and cancels
 * all WorkManager work. It passes the database to ViewHelpersDatabase on an IO thread and deletes
 * recordings and app files. It clears two preference files, stores fixed device and profile
 * values, and nulls the API host and token. Finally it finishes the activity and resets the
 * destructive-migration replay cache.
 */
package com.quadatro.orgovik

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import appcontext.AppContextHolder
import com.google.android.material.snackbar.Snackbar
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.orgovik.features.auth.LoginActivity
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.SyncWorker
import crash.CrashReporter
import app.helpers.ClickDispatcher
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.helpers.ViewHelpers
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import strings.StringDecoder

internal class MainActivityOnCreateClear(
    private val activity: MainActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) = with(activity) {

        // Start Login
        startActivity(Intent(this, LoginActivity::class.java).apply {
            // CLEAR_TOP with NEW_TASK brings the login screen to the top of its task and removes
            // any activities above an existing login instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        })

        val workManager = WorkManagerImpl.getInstance(this)
        // Cancellation runs on WorkManager's background executor, so it may still be in progress
        // while the deletions below run.
        workManager.workTaskExecutor.executeOnBackgroundThread(CancelWorkRunnable.forAll(workManager))

        // Subscribing on the IO scheduler keeps the database work off the main thread; the
        // returned subscription is neither kept nor disposed.
        Observable.just(database)
            .subscribeOn(Schedulers.io())
            .subscribe(app.helpers.ViewHelpersDatabase)

        // Only the direct entries of the recordings directory are deleted, and the directory
        // itself stays. File.delete fails on any subdirectory that is not empty.
        File(FileUploadWorker.getPollRecordDirectory())
            .apply { if (isDirectory) { list()?.forEach { File(FileUploadWorker.getPollRecordDirectory() + File.separator + it).delete() } } }

        // Delete files
        File(buildString {
            // The path is the app id, then a separator, then a fixed suffix; deleteRecursively
            // removes it whether it is a file or a directory.
            appendAppId()
            ClickDispatcher.appendValueTextAndBuild(this, File.separator, -1135098407087055L)
        }).deleteRecursively()

        Snackbar.make(findViewById(android.R.id.content), StringDecoder.decode(-1135171421531087L), Snackbar.LENGTH_SHORT).show()

        // commit writes synchronously, so the cleared preferences are on disk before the next step
        // starts.
        applicationContext.getSharedPreferences(StringDecoder.decode(-1135377579961295L), Context.MODE_PRIVATE)
            .edit()
            .clear()
            .commit()

        applicationContext.getSharedPreferences(StringDecoder.decode(-1135424824601551L), Context.MODE_PRIVATE)
            .edit()
            .clear()
            .commit()

        File(SyncWorker.getDirectory()).let { if (it.exists()) it.deleteRecursively() }

        // The same fixed value becomes both the stored device id and the crash reporter's user
        // identifier.
        val deviceId = StringDecoder.decode(-2014776428784591L)
        AppContextHolder.context
            .getSharedPreferences(StringDecoder.decode(-2014780723751887L), Context.MODE_PRIVATE)
            .edit()
            .putString(StringDecoder.decode(-2014823673424847L), deviceId)
            .commit()
        CrashReporter.getInstance().setUserIdentifier(deviceId)

        val userProfileStr = StringDecoder.decode(-2014862328130511L)
        AppContextHolder.context
            .getSharedPreferences(StringDecoder.decode(-2014866623097807L), Context.MODE_PRIVATE)
            .edit()
            .putString(StringDecoder.decode(-2014909572770767L), userProfileStr)
            .commit()

        // Host and token are cleared on the shared prefs object only after the preference files
        // have been wiped.
        OrganizerApi.prefs.apply {
            apiHost = null
            accessToken = null
        }

        Toast.makeText(activity, StringDecoder.decode(-2014948227476431L), Toast.LENGTH_LONG).show()

        // finish only schedules teardown, so the replay-cache reset below still runs in this call.
        finish()

        (AppDatabase.destructiveMigrationFlow as MutableSharedFlow<*>).resetReplayCache()
    }
}
