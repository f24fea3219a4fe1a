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

        // The same request under the names its callers use.
        fun start() = enqueueUpload()
        fun startUpload() = enqueueUpload()
        fun runUpload() = enqueueUpload()
        fun requestUpload() = enqueueUpload()
        fun update() = enqueueUpload()
        fun enqueue() = enqueueUpload()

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
            // Each change goes in its own call, addressed as the change history describes it
            // (ChangesHistoryTrackerRepository.buildChangeRequest).
            for (changes in database.getVoterDao().getAllFlatPollChanges()) {
                val flat = database.getVoterDao().getFlatById(changes.flatId)?.flat ?: continue
                upload(changes, retrofit.putTaskDataByLocation(changes.taskId, flat.locationId, listOf(toJson(changes))), errors)
            }
            for (changes in database.getFlatDao().getPendingVoterPollChanges()) {
                val member = database.getFlatDao().getVoterById(changes.voterId)?.voter
                // A zero location id falls back to the location of the member's flat
                val locationId = member?.locationId?.takeIf { it != 0L }
                    ?: member?.apartmentId?.let { database.getVoterDao().getFlatById(it)?.flat?.locationId }
                upload(
                    changes,
                    retrofit.putTaskDataByLocation(changes.taskId, if (member?.unrelated == true) null else locationId, listOf(toJson(changes))),
                    errors
                )
            }
            Result.success(workDataOf(resultKey() to errors.toString().take(2000)))
        } catch (e: Exception) {
            CrashReporter.instance.report(e)
            when (e) {
                is UnknownHostException, is ConnectException, is SocketTimeoutException -> Result.retry()
                else -> throw e
            }
        }
    }

    private fun toJson(changes: Serializable): JsonObject? =
        JsonParser.parseString(changesHistoryTrackerRepository.serializeChanges(changes)) as? JsonObject

    /** Sends one change; once the server took it, it leaves the local queue and enters the history. */
    private fun upload(changes: Serializable, call: retrofit2.Call<List<JsonObject>>, errors: StringBuilder) {
        val request = call.request()
        val response = call.execute()
        if (!response.isSuccessful && !isSuccessful(response, request)) {
            errors.append(describeRequest(response, request)).append('\n')
            logFailure(response, "${request.method} ${request.url}", request)
            return
        }
        val uploaded = listOf(changes to "${request.method} ${request.url}")
        database.runInTransaction { handleUploads(this, uploaded) }
        changesHistoryTrackerRepository.historyWriter.submit { recordChangeHistoryForPollTask(uploaded) }
    }
}
