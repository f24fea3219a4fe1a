/*
 * Uploads locally stored files to the server as a background WorkManager job, in four passes over
 * different folders, then adds whatever MediaRepository.syncFiles reports. Poll recordings are
 * decrypted into a cache file, uploaded, moved into the audio directory, and the returned link is
 * written into every poll row and pending change matching their ids. Call files are uploaded and
 * moved to a storage folder. New geo pictures are uploaded and renamed to the returned link.
 * Queued picture deletions are sent and their local files removed. Per-file failures are gathered
 * into one error string returned as output data, network exceptions ask WorkManager to retry, and
 * each fully successful request gets a changes-history row written on the repository's
 * historyWriter executor.
 */
package com.quadatro.orgovik.workers

import analytics.Analytics
import android.content.Context
import android.content.SharedPreferences
import android.webkit.MimeTypeMap
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.AppUtils.createDirectories
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository
import com.quadatro.orgovik.features.global.domain.DayProgressKey
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.system.extensions.logDebug
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import crash.CrashReporter
import app.analytics.functions.PathUtils
import java.io.File
import java.io.FileOutputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The constructor takes repositories and the database besides Context and WorkerParameters, so
 * WorkManager's default reflective factory cannot build it and a custom WorkerFactory has to
 * supply these arguments.
 */
class FileUploadWorker(
    appContext: Context,
    params: WorkerParameters,
    private val database: AppDatabase,
    private val retrofit: OrganizerApi,
    prefs: SharedPreferences,
    private val mediaRepository: MediaRepository,
    private val trackRepo: WorkTrackerRepository,
    private val changesHistoryTrackerRepository: ChangesHistoryTrackerRepository
) : Worker(appContext, params) {

    companion object {
        /**
         * Seeded with Unit so a new subscriber gets a value at once, then one more after each run
         * that reaches the success return; retries and thrown exceptions emit nothing.
         */
        val uploadFinishedSubject = io.reactivex.subjects.BehaviorSubject.create<Unit>().apply {
            onNext(Unit)
        }
        /**
         * replay = 1 with DROP_OLDEST means tryEmit never fails for lack of buffer space and a
         * late collector sees only the most recent signal; the initial tryEmit gives collectors an
         * immediate value, matching the subject above.
         */
        val uploadFinishedFlow = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply {
            tryEmit(Unit)
        }

        /**
         * The path is the appendAppId prefix plus two separator-joined segments; the folder is
         * created when missing, so callers can list it right away, and every call repeats the
         * existence check.
         */
        fun getPollRecordDirectory(): String {
            val builder = StringBuilder()
            appendAppId(builder)
            val path = builder.append(File.separator).append(strings.StringDecoder.decode(-2075812209028047L)).append(File.separator)
                .append(strings.StringDecoder.decode(-2075885223472079L)).toString()
            if (!PathUtils.exists(path))
                createDirectories(path)
            return path
        }

        /** The poll record directory under the name MainActivity reads it by. */
        @get:JvmName("pollRecordDirectoryValue")
        val pollRecordDirectory: String get() = getPollRecordDirectory()

        /**
         * Same construction as getPollRecordDirectory for the call-file folder that the second
         * pass of doWork lists and uploads from.
         */
        fun getFileDirectory(): String {
            val builder = StringBuilder()
            appendAppId(builder)
            val path = builder.append(File.separator).append(strings.StringDecoder.decode(-2075932468112335L)).append(File.separator)
                .append(strings.StringDecoder.decode(-2076005482556367L)).toString()
            if (!PathUtils.exists(path))
                createDirectories(path)
            return path
        }

        /**
         * substringAfterLast returns the whole path when the delimiter is absent; MimeTypeMap
         * returns null for an unknown extension, and both cases fall back to defaultMime.
         */
        fun getMimeType(path: String): String {
            val defaultMime = strings.StringDecoder.decode(-2076215935953871L)
            val extension = path.substringAfterLast(strings.StringDecoder.decode(-2076263180594127L))
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: defaultMime
        }

        /**
         * Destination for poll recordings after a successful upload; doWork copies each uploaded
         * file here under its own name before deleting the original.
         */
        fun getAudioDirectory(): String {
            val builder = StringBuilder()
            appendAppId(builder)
            val path = builder.append(File.separator).append(strings.StringDecoder.decode(-2076057022163919L)).append(File.separator)
                .append(strings.StringDecoder.decode(-2076130036607951L)).toString()
            if (!PathUtils.exists(path))
                createDirectories(path)
            return path
        }

        /** Survey files waiting for upload (MediaRepository and the re-key tasks name them). */
        fun uploadDirPath(): String {
            // Unlike the other folders this one has a single literal segment, so with a prefix P
            // from appendAppId the result is P, separator, upload; the folder is created on first
            // use.
            val path = StringBuilder().also { appendAppId(it) }.append(File.separator).append("upload").toString()
            if (!PathUtils.exists(path))
                createDirectories(path)
            return path
        }

        /** Copies of the survey files already uploaded. */
        fun getBackupDir(): String {
            // Same construction as uploadDirPath, ending in a backup segment instead.
            val path = StringBuilder().also { appendAppId(it) }.append(File.separator).append("backup").toString()
            if (!PathUtils.exists(path))
                createDirectories(path)
            return path
        }

        fun enqueueUpload(context: Context) {
            // With Analytics.enabled false nothing is enqueued, so no upload runs until a later
            // call finds it true.
            if (!Analytics.enabled) return
            // The work is unique under one name, with APPEND_OR_REPLACE. A new request queues
            // behind pending work instead of replacing it. If that earlier work has failed or been
            // cancelled, the new request starts a fresh chain.
            WorkManager.getInstance(context).enqueueUniqueWork(
                strings.StringDecoder.decode(-2075451431775183L),
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(FileUploadWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1000, TimeUnit.MILLISECONDS)
                    .addTag(strings.StringDecoder.decode(-2075490086480847L))
                    .build()
            )
        }
    }


    /**
     * Worker runs this on a background thread, so the blocking execute calls below are allowed.
     * The passes run in a fixed order and share filesErrors; files handled before an exception
     * keep their moved or deleted state.
     */
    override fun doWork(): ListenableWorker.Result {
        val resultMap = HashMap<String, Any?>()
        // Accumulates one text entry per failed file across all passes; it is capped and returned
        // in the output Data.
        var filesErrors = strings.StringDecoder.decode(-2080412119002063L)
        try {
            // The folder is created and then listed again through getPollRecordDirectory; list
            // returns null when the path is not a readable directory, which becomes an empty
            // array.
            val path = getPollRecordDirectory()
            val pollRecordDirectory = File(path)
            if (!pollRecordDirectory.exists()) {
                pollRecordDirectory.mkdirs()
            }
            val files = File(getPollRecordDirectory()).list() ?: arrayOf()

            for (name in files) {
                logDebug { strings.StringDecoder.decode(-2075112129358799L) + name + strings.StringDecoder.decode(-2075202323672015L) }
                // Only names that pattern matches are processed; other files in the folder stay
                // untouched.
                if (pattern.matches(name)) {
                    logDebug { strings.StringDecoder.decode(-2071156464479183L) + name + strings.StringDecoder.decode(-2071246658792399L) }
                    Tracker.logEvent(
                        strings.StringDecoder.decode(-2080455068675023L),
                        strings.StringDecoder.decode(-2080502313315279L) + name + " ",
                    )
                    Tracker.logEvent(
                        strings.StringDecoder.decode(-2080571032792015L),
                        strings.StringDecoder.decode(-2080622572399567L) + name
                    )
                    // The name is split into three fields: connection id, item id and extension. A
                    // non-numeric id or too few fields throws, which reaches the outer catch, is
                    // rethrown and ends the whole run.
                    val connectionId = name.split(strings.StringDecoder.decode(-2080734241549263L))[0].toLong()
                    val itemId = name.split(strings.StringDecoder.decode(-2080742831483855L))[1].toLong()
                    val extension = name.split(strings.StringDecoder.decode(-2080751421418447L))[2]

                    val filePath = "${getPollRecordDirectory()}${File.separator}$name"
                    val file = File(filePath)

                    // A recording with itemId 0 or less, or one that vanished after listing, is
                    // skipped and stays where it is.
                    if (itemId > 0 && file.exists()) {

                        // One fixed cache file holds the decrypted copy; deleting and recreating
                        // it keeps leftover bytes from an earlier run out of this upload.
                        val decryptPath = "${App.getInstance().cacheDir.path}${File.separator}${strings.StringDecoder.decode(-2080760011353039L)}"
                        val decryptFile = File(decryptPath)
                        if (decryptFile.exists()) decryptFile.delete()
                        decryptFile.createNewFile()

                        // Key and IV come from string bytes via toByteArray, which Kotlin encodes
                        // as UTF-8; init throws if their lengths do not suit the algorithm, and
                        // that exception is rethrown rather than retried.
                        val audioCipher = Cipher.getInstance(strings.StringDecoder.decode(-2080781486189519L)).apply {
                            val iv = strings.StringDecoder.decode(-2080871680502735L)
                            val key = strings.StringDecoder.decode(-2081133673507791L)
                            init(
                                Cipher.DECRYPT_MODE,
                                SecretKeySpec(key.toByteArray(), strings.StringDecoder.decode(-2081395666512847L)),
                                IvParameterSpec(iv.toByteArray())
                            )
                        }

                        // use closes both streams even on error; the decrypted plaintext is
                        // streamed from the encrypted original into decryptFile.
                        FileOutputStream(decryptFile).use { os ->
                            CipherInputStream(file.inputStream(), audioCipher).use {
                                it.copyTo(os)
                                os.flush()
                            }
                        }

                        // The form parts carry the item id, the extension and the decrypted bytes,
                        // sent under the encrypted file's name with a MIME type derived from that
                        // file's path.
                        val audioCall =
                            retrofit.uploadPollAudioFile(
                                itemId,
                                extension,
                                MultipartBody.Part.createFormData(strings.StringDecoder.decode(-2081412846382031L), itemId.toString()),
                                MultipartBody.Part.createFormData(strings.StringDecoder.decode(-2081438616185807L), extension.toString()),
                                MultipartBody.Part.createFormData(
                                    strings.StringDecoder.decode(-2081477270891471L),
                                    file.name,
                                    decryptFile.asRequestBody(getMimeType(file.path).toMediaTypeOrNull())
                                )
                            )
                        // The request is read before execute so its method and URL are available
                        // for failure logging and the history endpoint.
                        val audioRequest = audioCall.request()
                        val audioResponse = audioCall.execute()
                        // The plaintext copy is removed right after the call, whatever the
                        // response.
                        decryptFile.delete()

                        // A recording fails only when the response is unsuccessful and
                        // UploadWorker.isSuccessful also rejects it; the encrypted original is
                        // copied to a storage folder but also left in the poll folder, so the next
                        // run tries it again.
                        if (!audioResponse.isSuccessful && !UploadWorker.isSuccessful(audioResponse, audioRequest)) {
                            filesErrors += strings.StringDecoder.decode(-2081992666966991L) + name + strings.StringDecoder.decode(-2082048501541839L) + audioResponse.body()
                            val outputDirPath = App.getInstance().getStoragePath() +
                                    File.separator + strings.StringDecoder.decode(-2082082861280207L) + File.separator +
                                    strings.StringDecoder.decode(-2082155875724239L)
                            val outputDir = File(outputDirPath)
                            if (!outputDir.exists()) {
                                outputDir.mkdirs()
                            }
                            file.copyTo(
                                File("${outputDir.absolutePath}${File.separator}${file.name}"),
                                overwrite = true
                            )
                            UploadWorker.logFailure(
                                audioResponse,
                                strings.StringDecoder.decode(-2082220300233679L) + name + strings.StringDecoder.decode(-2082276134808527L),
                                audioRequest
                            )
                            // Skips the history row, counters, move and poll updates for this
                            // recording.
                            continue
                        }

                        // Only a truly successful response writes history; one accepted by
                        // UploadWorker.isSuccessful alone skips this block but still continues
                        // below.
                        if (audioResponse.isSuccessful) {
                            val type = ChangesHistoryType.FILE_POLL_RECORD
                            val endpoint = "${audioRequest.method} ${audioRequest.url}"
                            // Runs later on historyWriter, not on the worker thread. An existing
                            // row for this type and name is deleted and reused, otherwise a new
                            // one is made; it is then marked uploaded, given the endpoint and
                            // payload, and inserted again.
                            changesHistoryTrackerRepository.historyWriter.submit(Runnable {
                                val history = changesHistoryTrackerRepository.database.getChangesDao()
                                    .findChangesHistory(type, name, strings.StringDecoder.decode(-2093408690039759L))
                                    ?.also {
                                        changesHistoryTrackerRepository.database.getChangesDao()
                                            .deleteChangesHistory(it.type, it.entityId, it.entityLocalId)
                                    }
                                    ?: ChangesHistory(
                                        name, strings.StringDecoder.decode(-2093421574941647L), type, name,
                                        System.currentTimeMillis(), null, null
                                    )
                                AppUtils.markHistoryUploaded(history, name)
                                history.uploadEndpoint = endpoint
                                history.payload = name
                                changesHistoryTrackerRepository.database.getChangesDao().insertChangesHistory(history)
                            })
                        }

                        Tracker.logEvent(
                            strings.StringDecoder.decode(-2081687724288975L),
                            strings.StringDecoder.decode(-2081734968929231L) + name + " ",
                        )
                        Tracker.logEvent(
                            strings.StringDecoder.decode(-2081812278340559L),
                            strings.StringDecoder.decode(-2081863817948111L) + name
                        )
                        // Counts one uploaded recording for the day-progress tracker.
                        trackRepo.recordNow(DayProgressKey.KEY_AUDIO_COUNT)

                        // Moves the encrypted file: copy with overwrite replaces any cached file
                        // of the same name, then the original is deleted so later runs no longer
                        // list it.
                        val cacheFile = File("${getAudioDirectory()}${File.separator}${file.name}")
                        file.copyTo(cacheFile, overwrite = true)
                        file.delete()

                        // Without a link field in the body the loop moves on; the file is already
                        // moved, so no later run revisits it to update polls.
                        val link = audioResponse.body()?.get(strings.StringDecoder.decode(-2081962602195919L))?.asString ?: continue
                        // Each poll table is looked up by connectionId and itemId; when a row
                        // exists its answers are rewritten through updatePollFile and saved, and
                        // any pending changes get the same rewrite.
                        database.getVoterDao().getFlatPoll(connectionId, itemId)?.run {
                            flatPoll.answers = updatePollFile(flatPoll.answers, extension, link, name)
                            database.getVoterDao().insertFlatPoll(flatPoll)
                            if (changes != null) {
                                // changes is a mutable property read inside run, so each read is
                                // asserted non-null after the check above.
                                changes!!.answers = updatePollFile(changes!!.answers, extension, link, name)
                                database.getVoterDao().saveFlatPollChanges(changes!!)
                            }
                        }

                        database.getFlatDao().getVoterPoll(connectionId, itemId)?.run {
                            voterPoll.answers = updatePollFile(voterPoll.answers, extension, link, name)
                            database.getFlatDao().insertVoterPoll(voterPoll)
                            changes?.run {
                                answers = updatePollFile(answers, extension, link, name)
                                database.getFlatDao().updateVoterPollChange(this)
                            }
                        }

                        database.getOtherPollDao().getPollByIds(connectionId, itemId)?.run {
                            otherPoll.answers =
                                updatePollFile(otherPoll.answers, extension, link, name)
                            database.getOtherPollDao().updatePoll(otherPoll)
                            changes?.run {
                                answers = updatePollFile(answers, extension, link, name)
                                database.getOtherPollDao().updatePollChanges(this)
                            }
                        }

                        database.getLocationNodeDao().getPollExt(connectionId, itemId)?.run {
                            locationNodePoll.answers =
                                updatePollFile(locationNodePoll.answers, extension, link, name)
                            database.getLocationNodeDao().upsertPoll(locationNodePoll)
                            changes?.run {
                                answers = updatePollFile(answers, extension, link, name)
                                database.getLocationNodeDao().updatePollChanges(this)
                            }
                        }

                        database.getGeoPointPollDao().getExtByIds(connectionId, itemId)?.run {
                            geoPointPoll.answers = updatePollFile(
                                geoPointPoll.answers, extension, link, name
                            )
                            database.getGeoPointPollDao().updatePoll(geoPointPoll)
                            changes?.run {
                                answers = updatePollFile(answers, extension, link, name)
                                database.getGeoPointPollDao().updatePollChanges(this)
                            }
                        }

                        database.getGeoPointPollDao().getExtByIds(connectionId, itemId)?.run {
                            geoPointPoll.answers = updatePollFile(
                                geoPointPoll.answers, extension, link, name
                            )
                            database.getGeoPointPollDao().updatePoll(geoPointPoll)
                            changes?.run {
                                answers = updatePollFile(answers, extension, link, name)
                                database.getGeoPointPollDao().updatePollChanges(this)
                            }
                        }
                    }
                }
            }

            // Second pass: call files. The folder is created if needed, then listed and filtered
            // by a regex.
            val callFilesDir = File(getFileDirectory())
            if (!callFilesDir.exists()) {
                callFilesDir.mkdirs()
            }
            val callFiles = File(getFileDirectory()).list() ?: arrayOf()
            val callFiles2 = mutableListOf<String>()
            callFiles.forEach { name ->
                if (name.matches(Regex(strings.StringDecoder.decode(-2082323379448783L)))) {
                    callFiles2.add(name)
                }
            }

            for (name in callFiles2) {
                // The id is the second split field of the first regex match; no match or a
                // non-numeric id skips the file and leaves it in place.
                val callId = Regex(strings.StringDecoder.decode(-2082383508990927L)).find(name)?.value
                    ?.split(strings.StringDecoder.decode(-2082460818402255L))?.get(1)?.toLongOrNull() ?: continue

                val file = File("${getFileDirectory()}${File.separator}$name")

                // Unlike recordings, call files are sent as stored, with no decryption step.
                val call = retrofit.uploadPhoneCallFile(
                    callId,
                    MultipartBody.Part.createFormData(strings.StringDecoder.decode(-2082469408336847L), callId.toString()),
                    MultipartBody.Part.createFormData(
                        strings.StringDecoder.decode(-2082503768075215L),
                        file.name,
                        file.asRequestBody(getMimeType(file.path).toMediaTypeOrNull())
                    )
                )
                val request = call.request()
                val response = call.execute()
                // A failed call file is only logged and recorded in filesErrors; it stays in the
                // folder and is retried next run.
                if (!response.isSuccessful && !UploadWorker.isSuccessful(response, request)) {
                    filesErrors += strings.StringDecoder.decode(-2082821595655119L) + callId + strings.StringDecoder.decode(-2082933264804815L) + response.body()
                    UploadWorker.logFailure(
                        response,
                        strings.StringDecoder.decode(-2082971919510479L) + callId + strings.StringDecoder.decode(-2083083588660175L),
                        request
                    )
                    continue
                }
                if (response.isSuccessful) {
                    val type = ChangesHistoryType.FILE_PHONE_CALL
                    val endpoint = "${request.method} ${request.url}"
                    changesHistoryTrackerRepository.historyWriter.submit(Runnable {
                        val history = changesHistoryTrackerRepository.database.getChangesDao()
                            .findChangesHistory(type, name, strings.StringDecoder.decode(-2071014730558415L))
                            ?.also {
                                changesHistoryTrackerRepository.database.getChangesDao()
                                    .deleteChangesHistory(it.type, it.entityId, it.entityLocalId)
                            }
                            ?: ChangesHistory(
                                name, strings.StringDecoder.decode(-2071027615460303L), type, name,
                                System.currentTimeMillis(), null, null
                            )
                        AppUtils.markHistoryUploaded(history, name)
                        history.uploadEndpoint = endpoint
                        history.payload = name
                        changesHistoryTrackerRepository.database.getChangesDao().insertChangesHistory(history)
                    })
                }

                // After an accepted response the file is copied into a storage folder, replacing
                // any same-name copy, and then deleted from the call-file folder.
                val outputDir = File(
                    App.getInstance().getStoragePath() + File.separator + strings.StringDecoder.decode(-2082684156701647L) +
                            File.separator + strings.StringDecoder.decode(-2082757171145679L)
                )
                if (!outputDir.exists()) {
                    outputDir.mkdirs()
                }
                file.copyTo(
                    File("${outputDir.absolutePath}${File.separator}${file.name}"),
                    overwrite = true
                )
                file.delete()
            }

            // Third pass: new geo pictures, listed from a folder under the storage path built from
            // three segments and created if missing.
            val geoPictureLogDir = "${App.getInstance().getStoragePath()}${File.separator}${strings.StringDecoder.decode(-1259553674423247L)}${File.separator}${strings.StringDecoder.decode(-1259626688867279L)}${File.separator}${strings.StringDecoder.decode(-1259643868736463L)}"
            val geoPictureLodDir = File(geoPictureLogDir)
            if (!geoPictureLodDir.exists()) geoPictureLodDir.mkdirs()
            val geoPictureFiles = File(geoPictureLogDir).list() ?: arrayOf()
            val geoPictureFiles2 = mutableListOf<String>()
            geoPictureFiles.forEach { name ->
                if (name.matches(Regex(strings.StringDecoder.decode(-2083130833300431L)))) {
                    geoPictureFiles2.add(name)
                }
            }

            for (name in geoPictureFiles2) {
                // pairId is the first field, oldName the second, and oldNameExt whatever follows
                // the first two delimited fields.
                val pairId = name.split(strings.StringDecoder.decode(-2083272567221199L))[0].toLong()
                val oldName = name.split(strings.StringDecoder.decode(-2083281157155791L))[1]
                val oldNameExt = name.substringAfter(strings.StringDecoder.decode(-2083289747090383L))
                    .substringAfter(strings.StringDecoder.decode(-2083298337024975L))

                // The listing comes from geoPictureLogDir while the upload reads from
                // GeoPointRepository.getLogDir(); both must resolve to the same folder for the
                // file to be found.
                val fileName = "${GeoPointRepository.getLogDir()}${File.separator}$name"
                val file = File(fileName)

                val call = retrofit.uploadGeoPicture(
                    pairId,
                    oldNameExt,
                    MultipartBody.Part.createFormData(strings.StringDecoder.decode(-2083306926959567L), pairId.toString()),
                    MultipartBody.Part.createFormData(
                        strings.StringDecoder.decode(-2083354171599823L),
                        file.name,
                        file.asRequestBody(getMimeType(file.path).toMediaTypeOrNull())
                    )
                )
                val response = call.execute()
                val request = call.request()
                // A failed picture stays in the log folder for the next run; describeRequest
                // supplies the text appended to filesErrors.
                if (!response.isSuccessful && !UploadWorker.isSuccessful(response, request)) {
                    filesErrors += strings.StringDecoder.decode(-2083547445128143L) + describeRequest(response, request)
                    UploadWorker.logFailure(response, strings.StringDecoder.decode(-2083663409245135L), request)
                    continue
                }
                if (response.isSuccessful) {
                    val type = ChangesHistoryType.FILE_GEO_PICTURE_NEW
                    val endpoint = "${request.method} ${request.url}"
                    changesHistoryTrackerRepository.historyWriter.submit(Runnable {
                        val history = changesHistoryTrackerRepository.database.getChangesDao()
                            .findChangesHistory(type, name, strings.StringDecoder.decode(-2071865134083023L))
                            ?.also {
                                changesHistoryTrackerRepository.database.getChangesDao()
                                    .deleteChangesHistory(it.type, it.entityId, it.entityLocalId)
                            }
                            ?: ChangesHistory(
                                name, strings.StringDecoder.decode(-2071878018984911L), type, name,
                                System.currentTimeMillis(), null, null
                            )
                        AppUtils.markHistoryUploaded(history, name)
                        history.uploadEndpoint = endpoint
                        history.payload = name
                        changesHistoryTrackerRepository.database.getChangesDao().insertChangesHistory(history)
                    })
                }

                // Counted once per accepted picture, including one accepted only through
                // UploadWorker.isSuccessful.
                trackRepo.recordNow(DayProgressKey.KEY_FILES_ADD_COUNT)

                // The server's link becomes the new base name: the file is cached as link plus the
                // original extension and removed from the log folder.
                val link = response.body()?.get(strings.StringDecoder.decode(-2083534560226255L))?.asString ?: continue
                val newFile = File("${GeoPointRepository.getCacheDir()}${File.separator}$link.$oldNameExt")
                file.copyTo(newFile, overwrite = true)
                file.delete()

                // With no stored geo point the picture is already moved, so nothing renames it
                // later; otherwise the picture whose id equals oldName is given the link as id, in
                // pending changes and in the saved geo point alike.
                val geoPointExt = database.getCreatorDao().getById(pairId) ?: continue
                geoPointExt.changes?.let {
                    val oldPicture = it.pictures?.firstOrNull { picture ->  picture.id == oldName }
                    oldPicture?.id = link
                    database.getCreatorDao().updateChanges(it)
                }
                val oldPicture = geoPointExt.geoPoint.pictures?.firstOrNull { picture ->  picture.id == oldName }
                oldPicture?.id = link
                database.getCreatorDao().update(geoPointExt.geoPoint)
            }

            // Fourth pass: queued picture deletions, listed the same way from their own folder.
            val geoPictureDeleteLogDir = "${App.getInstance().getStoragePath()}${File.separator}${strings.StringDecoder.decode(-1259716883180495L)}${File.separator}${strings.StringDecoder.decode(-1259789897624527L)}${File.separator}${strings.StringDecoder.decode(-1259807077493711L)}"
            val geoPictureDeleteLodDir = File(geoPictureDeleteLogDir)
            if (!geoPictureDeleteLodDir.exists()) geoPictureDeleteLodDir.mkdirs()
            val geoPictureDeleteFiles = File(geoPictureDeleteLogDir).list() ?: arrayOf()
            val geoPictureDeleteFiles2 = mutableListOf<String>()
            geoPictureDeleteFiles.forEach { name ->
                if (name.matches(Regex(strings.StringDecoder.decode(-2083783668329423L)))) {
                    geoPictureDeleteFiles2.add(name)
                }
            }

            for (name in geoPictureDeleteFiles2) {
                // throws for names without a numeric prefix
                name.split(strings.StringDecoder.decode(-2084226049960911L))[0].toLong()
                // deleteFileId is the second field and is all the delete request sends;
                // pictureFileName is the text after the first two fields.
                val deleteFileId = name.split(strings.StringDecoder.decode(-2084234639895503L))[1]
                val pictureFileName = name.substringAfter(strings.StringDecoder.decode(-2084243229830095L))
                    .substringAfter(strings.StringDecoder.decode(-2084251819764687L))
                // The marker file is resolved under GeoPointRepository.getRootDir(), separately
                // from the folder that was listed.
                val file = File("${GeoPointRepository.getRootDir()}${File.separator}$name")

                val call = retrofit.deleteGeoPicture(deleteFileId)
                val response = call.execute()
                val request = call.request()
                // A failed deletion leaves its marker in place so the request is sent again next
                // run.
                if (!response.isSuccessful && !UploadWorker.isSuccessful(response, request)) {
                    filesErrors += strings.StringDecoder.decode(-2084367783881679L) + describeRequest(response, request)
                    UploadWorker.logFailure(response, strings.StringDecoder.decode(-2084483747998671L), request)
                    continue
                }
                if (response.isSuccessful) {
                    val type = ChangesHistoryType.FILE_GEO_PICTURE_DELETED
                    val endpoint = "${request.method} ${request.url}"
                    changesHistoryTrackerRepository.historyWriter.submit(Runnable {
                        val history = changesHistoryTrackerRepository.database.getChangesDao()
                            .findChangesHistory(type, name, strings.StringDecoder.decode(-2111009466018767L))
                            ?.also {
                                changesHistoryTrackerRepository.database.getChangesDao()
                                    .deleteChangesHistory(it.type, it.entityId, it.entityLocalId)
                            }
                            ?: ChangesHistory(
                                name, strings.StringDecoder.decode(-2111022350920655L), type, name,
                                System.currentTimeMillis(), null, null
                            )
                        AppUtils.markHistoryUploaded(history, name)
                        history.uploadEndpoint = endpoint
                        history.payload = name
                        changesHistoryTrackerRepository.database.getChangesDao().insertChangesHistory(history)
                    })
                }

                // Counts one deleted picture for the day-progress tracker.
                trackRepo.recordNow(DayProgressKey.KEY_FILES_DELETE_COUNT)

                // The cached copy, named as the third pass stores it (server id, dot, rest of the
                // name), is removed if present, then the marker itself.
                val newFile = File("${GeoPointRepository.getCacheDir()}${File.separator}$deleteFileId.$pictureFileName")
                if (newFile.exists()) {
                    newFile.delete()
                }
                file.delete()
            }

            // The media repository's own sync runs last, and its returned text joins the other
            // errors.
            filesErrors += mediaRepository.syncFiles()

            // slice with the inclusive range 0..2000 keeps 2001 characters, so the text never
            // exceeds that length.
            if (filesErrors.length > 2000)
                filesErrors = filesErrors.slice(0..2000)
            resultMap[UploadWorker.resultKey()] = filesErrors;

            val outputData = Data(resultMap)
            // The serialized bytes are discarded; the call throws if the Data exceeds
            // WorkManager's size limit, and that exception goes to the catch below.
            Data.toByteArrayInternal(outputData)
            // Both completion signals fire only on this success return, after every pass has
            // finished.
            return ListenableWorker.Result.success(outputData).also {
                uploadFinishedFlow.tryEmit(Unit)
                uploadFinishedSubject.onNext(Unit)
            }
        } catch (e: Exception) {
            // Every exception is reported and logged as a non-fatal event before deciding between
            // retry and rethrow.
            CrashReporter.instance.report(e)
            Tracker.logEvent(
                NonFatalException(
                    e.message ?: strings.StringDecoder.decode(-2084810165513167L),
                    e.stackTraceToString()
                )
            )
            // Only unknown host, refused connection and socket timeout lead to a retry with the
            // linear backoff set in enqueueUpload; any other exception is rethrown, which
            // WorkManager treats as failure, so the next enqueueUpload starts a fresh chain.
            return when (e) {
                is UnknownHostException, is ConnectException, is SocketTimeoutException -> {
                    ListenableWorker.Result.retry()
                }

                else -> throw e
            }
        }
    }
}
