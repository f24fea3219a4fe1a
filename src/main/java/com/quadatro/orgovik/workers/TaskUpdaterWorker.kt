/*
 * Runs a WorkManager job that syncs tasks through the repository and logs tracker events before
 * and after. Failures other than cancellation go to the crash reporter, and the job reports
 * success either way.
 */
package com.quadatro.orgovik.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import crash.CrashReporter
import com.quadatro.core.global.data.TaskUpdaterRepository
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.test.viewtracker.api.Tracker
import java.util.concurrent.CancellationException
import strings.StringDecoder

class TaskUpdaterWorker(
    appContext: Context,
    params: WorkerParameters,
    mediaRepository: MediaRepository,
    private val taskUpdaterRepository: TaskUpdaterRepository
) : Worker(appContext, params) {

    @SuppressLint("CheckResult")
    override fun doWork(): Result {

        Tracker.logEvent(
            StringDecoder.decode(-2045665833577423L),
            StringDecoder.decode(-2045743142988751L)
        )

        // runCatching turns any exception from syncTasks into a failed result instead of ending
        // doWork. An empty lambda is passed as the callback.
        val result = runCatching {
            taskUpdaterRepository.syncTasks(true) {
            }
        }

        if (result.isFailure){
            result.exceptionOrNull()?.let {
                // Cancellation is not reported, so only other errors reach the crash reporter.
                if (it !is CancellationException) {
                    CrashReporter.getInstance().recordException(it)
                    it.printStackTrace()
                }
            }
        }


        Tracker.logEvent(
            StringDecoder.decode(-2045773207759823L),
            StringDecoder.decode(-2045850517171151L) + "${result.isSuccess}"
        )


        return Result.Success()
    }

}
