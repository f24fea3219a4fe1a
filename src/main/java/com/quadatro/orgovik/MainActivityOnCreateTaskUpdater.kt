/*
 * Enqueues one-off task updater work only when analytics is enabled, under the sync worker's
 * constraints. KEEP leaves any pending or running job with the same unique name in place and drops
 * this request.
 */
package com.quadatro.orgovik

import analytics.Analytics
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.quadatro.orgovik.workers.SyncWorker
import com.quadatro.orgovik.workers.TaskUpdaterWorker
import java.util.concurrent.TimeUnit
import strings.StringDecoder

internal class MainActivityOnCreateTaskUpdater : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        if (Analytics.isEnabled) {
            // Linear backoff adds the base delay on each retry. WorkManager raises a 1000 ms base
            // to its 10-second minimum, so retries wait 10 s, 20 s, 30 s.
            WorkManager.getInstance(App.instance.applicationContext).enqueueUniqueWork(StringDecoder.decode(-2071311083301839L), ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<TaskUpdaterWorker>()
                .addTag(StringDecoder.decode(-2071349738007503L))
                .setConstraints(SyncWorker.CONSTRAINTS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1000, TimeUnit.MILLISECONDS)
                .build()
            )
        }
    }
}
