/*
 * Enqueues one-off upload work only when analytics is enabled, keeping any existing job with the
 * same unique name. Retries wait 60 s, 120 s, 180 s under linear backoff, and the job runs under
 * the upload worker's constraints.
 */
package com.quadatro.orgovik

import analytics.Analytics
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.quadatro.orgovik.workers.UploadWorker
import java.util.concurrent.TimeUnit
import strings.StringDecoder

internal class MainActivityOnCreateUploadWorker : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        if (Analytics.isEnabled) {
            WorkManager.getInstance().enqueueUniqueWork(StringDecoder.decode(-2085776533154767L), ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<UploadWorker>()
                .addTag(StringDecoder.decode(-2085815187860431L))
                .setConstraints(UploadWorker.constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 60_000L, TimeUnit.MILLISECONDS)
                .build()
            )
        }
    }
}
