package com.quadatro.orgovik.workers

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.core.global.data.TaskUpdaterRepository
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import crash.CrashReporter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Uploads the offline poll answers (flat polls and member polls) to the server with putTaskData,
 * removes the uploaded changes and records each upload in the change history. Built by
 * [UploadWorkerFactory]; MainActivity enqueues it (unique, KEEP) after [uploadRequests] settles.
 */
class UploadWorker(
    appContext: Context,
    params: WorkerParameters,
    val database: AppDatabase,
    private val retrofit: OrganizerApi,
    private val changesHistoryTrackerRepository: ChangesHistoryTrackerRepository,
    private val prefs: SharedPreferences,
    private val trackRepo: WorkTrackerRepository,
    private val taskUpdaterRepository: TaskUpdaterRepository
) : Worker(appContext, params) {

    /** The same database under the name the re-key tasks use. */
    val appDatabase: AppDatabase get() = database

    companion object {
        /** Uploads wait for any network connection. */
        val constraints: Constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /** Each emission asks for an upload; MainActivity debounces them and enqueues the work. */
        val uploadRequests = MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        fun enqueueUpload() {
            uploadRequests.tryEmit(Unit)
        }

        /** Key of the upload errors text in the output data of the upload workers. */
        fun resultKey(): String = "uploadErrors"

        /**
         * A rejected answer that still counts as uploaded: 409 Conflict, the server already holds
         * the data.
         */
        fun isSuccessful(response: retrofit2.Response<*>, request: okhttp3.Request): Boolean =
            response.code() == 409

        fun logFailure(response: retrofit2.Response<*>, message: String, request: okhttp3.Request) {
            Tracker.logEvent(NonFatalException(message, describeRequest(response, request)))
        }

        /** Removes the uploaded poll changes from the local database. */
        fun handleUploads(worker: UploadWorker, uploaded: List<*>) {
            uploaded.forEach {
                when (val changes = (it as Pair<*, *>).first) {
                    is FlatPollChanges -> worker.database.getVoterDao().deleteFlatPollChanges(changes)
                    is VoterPollChanges -> worker.database.getFlatDao().deleteVoterPollChange(changes)
                }
            }
        }
    }

    /** Logs one step of the upload with the id of the entity it concerns. */
    fun debugLog(message: String, id: () -> String) {
        Log.d("UploadWorker", "$message ${id()}")
    }

    /** Records each uploaded poll change (paired with its endpoint) as uploaded in the history. */
    fun recordChangeHistoryForPollTask(uploaded: List<*>) {
        uploaded.forEach {
            val (changes, endpoint) = it as Pair<*, *>
            val (id, entityId) = when (changes) {
                is FlatPollChanges -> changes.taskId to changes.flatId
                is VoterPollChanges -> changes.taskId to changes.voterId
                else -> return@forEach
            }
            RecordChangeHistoryForPollTask(
                changesHistoryTrackerRepository,
                ChangesHistoryType.asHistoryType(changes as Serializable),
                changes,
                id,
                "$id",
                "$entityId",
                endpoint as String
            ).run()
        }
    }

    override fun doWork(): Result {
        val errors = StringBuilder()
        return try {
            val flatPolls = database.getVoterDao().getAllFlatPollChanges().groupBy { it.taskId }
            val voterPolls = database.getFlatDao().getPendingVoterPollChanges().groupBy { it.taskId }
            for ((taskId, changes) in flatPolls) upload(taskId, changes, errors)
            for ((taskId, changes) in voterPolls) upload(taskId, changes, errors)
            Result.success(workDataOf(resultKey() to errors.toString().take(2000)))
        } catch (e: Exception) {
            CrashReporter.instance.report(e)
            when (e) {
                is UnknownHostException, is ConnectException, is SocketTimeoutException -> Result.retry()
                else -> throw e
            }
        }
    }

    /** Puts the poll changes of one task in one call; on success they leave the local queue. */
    private fun upload(taskId: Long, changes: List<Serializable>, errors: StringBuilder) {
        val body = changes.map {
            JsonParser.parseString(changesHistoryTrackerRepository.serializeChanges(it)) as? JsonObject
        }
        val call = retrofit.putTaskData(taskId, body)
        val request = call.request()
        val response = call.execute()
        if (!response.isSuccessful && !isSuccessful(response, request)) {
            errors.append(describeRequest(response, request)).append('\n')
            logFailure(response, "putTaskData $taskId", request)
            return
        }
        val endpoint = "${request.method} ${request.url}"
        val uploaded = changes.map { it to endpoint }
        database.runInTransaction { handleUploads(this, uploaded) }
        changesHistoryTrackerRepository.historyWriter.submit { recordChangeHistoryForPollTask(uploaded) }
    }
}
