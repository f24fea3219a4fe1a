/*
 * Declares a WorkManager worker along with the scheduling constraints and tag shared through its
 * companion object; doWork returns success right away.
 */
package com.quadatro.orgovik.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.Worker
import androidx.work.WorkerParameters
import strings.StringDecoder

class OldUploadWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        val workerConstraints =
            Constraints.Builder().run {

                // Work enqueued with these constraints runs only while the device has a network
                // connection.
                setRequiredNetworkType(NetworkType.CONNECTED)
                build()
            }

        /**
         * The tag is built by StringDecoder when the companion object is initialized.
         */
        val UPLOAD_WORKER_TAG = StringDecoder.decode(-2046421747821519L)
    }

    override fun doWork(): Result {
        return Result.success()
    }

}
