/*
 * Keeps survey media files on the device in step with the server. downloadMissingFiles collects
 * the image answers of the given subjects, names each file with a dotted key, and skips any file
 * already in the local media, upload or temp directory; once the caller confirms, it chains one
 * download per file, in order. syncFiles works in two passes. First it posts each file waiting in
 * the upload directory, records it in the changes history and re-keys it to the server id in every
 * poll store. Then it deletes each file marked in the deletion directory from the server, from
 * local media and from poll answers. The companion builds the directory paths and creates each
 * directory the first time it is asked for; both passes read poll, task, column and file ids back
 * out of the file names.
 */
package com.quadatro.orgovik.features.media.data

import com.quadatro.core.data.MultiActionHandler
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.mapper.buildDottedKey
import com.quadatro.core.data.mapper.clearFromIDs
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.core.system.dialogs.appendConstant
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository
import com.quadatro.orgovik.features.global.domain.DayProgressKey
import com.quadatro.orgovik.features.locations.domain.CompletableTask
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.PollFileUtils
import com.test.viewtracker.api.Tracker
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableEmpty
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.analytics.functions.PathUtils
import strings.StringDecoder
import io.reactivex.Completable
import java.io.File
import java.io.IOException

/**
 * Holds the database, API and trackers that the download and sync paths share; the upload and
 * download handlers are given this instance and reach these fields through it.
 */
class MediaRepository(
    val database: AppDatabase,
    val api: OrganizerApi,
    val workTracker: WorkTrackerRepository,
    val changesHistoryTracker: ChangesHistoryTrackerRepository,
) {

    /** The changes-history tracker, as the upload handler names it. */
    val changesTracker: ChangesHistoryTrackerRepository get() = changesHistoryTracker

    /** The temporary images and the archive of removed media: a poll clears both before it loads. */
    val tempImgFile: String get() = getTempDir()
    /**
     * Both getters run on every read, so each access rebuilds the path and recreates the directory
     * if it has been removed in the meantime.
     */
    val tempArchiveFile: String get() = getArchiveDir()

    companion object {
        @JvmStatic
        fun getLocalMediaDir(): String {
            // Builds the local media path from the app id and fixed segments, creates the
            // directory when it does not exist, and returns the path; downloaded and re-keyed
            // uploaded files end up here.
            val builder = StringBuilder()
            appendAppId(builder)
            val separator = File.separator
            PathUtils.appendSegments(builder, separator, -2002372563233743L, separator, -2002445577677775L, separator)
            val path = appendConstant(-2002467052514255L, builder)
            if (!PathUtils.exists(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }

        @JvmStatic
        fun getDeletionDir(): String {
            // Same pattern as the media directory: a file placed here under its dotted key marks
            // that media for server deletion on the next syncFiles.
            val builder = StringBuilder()
            appendAppId(builder)
            val separator = File.separator
            PathUtils.appendSegments(builder, separator, -2002514297154511L, separator, -2002587311598543L, separator)
            val path = appendConstant(-2002608786435023L, builder)
            if (!PathUtils.exists(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }

        @JvmStatic
        fun getArchiveDir(): String {
            // Builds its final segment with joinPath instead of appendConstant; the directory is
            // created on first use like the others.
            val builder = StringBuilder()
            appendAppId(builder)
            val separator = File.separator
            PathUtils.appendSegments(builder, separator, -2003029693230031L, separator, -2003102707674063L, separator)
            val path = PathUtils.joinPath(-2003124182510543L, builder, separator, -2003145657347023L)
            if (!PathUtils.exists(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }

        @JvmStatic
        fun getUploadDir(): String {
            // Files waiting for upload sit here under names that match PollFileUtils.pattern;
            // syncFiles only picks up names that match.
            val builder = StringBuilder()
            appendAppId(builder)
            val separator = File.separator
            PathUtils.appendSegments(builder, separator, -2002690390813647L, separator, -2002763405257679L, separator)
            val path = appendConstant(-2002784880094159L, builder)
            if (!PathUtils.exists(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }

        @JvmStatic
        fun getTempDir(): String {
            // Temp directory for images; downloadMissingFiles treats a file already here as
            // present and does not fetch it again.
            val builder = StringBuilder()
            appendAppId(builder)
            val separator = File.separator
            PathUtils.appendSegments(builder, separator, -2002849304603599L, separator, -2002922319047631L, separator)
            val path = PathUtils.joinPath(-2002943793884111L, builder, separator, -2002965268720591L)
            if (!PathUtils.exists(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }
    }

    /**
     * Returns a Completable that runs nothing until it is subscribed. All database reads and
     * file-existence checks happen now, while the chain is being built.
     */
    fun downloadMissingFiles(
        subjects: List<BaseSurveySubject>,
        confirmDownload: (Int, Int) -> Boolean
    ): Completable {
        val dirSep = File.separator

        // Number of distinct tasks among the subjects, passed to confirmDownload as its first
        // argument; for example, subjects with task ids 7, 7 and 9 give 2.
        val stringTaskIds =
            subjects.distinctBy {
                it.taskId
            }.size

        val taskIds = subjects.distinctBy {
            it.taskId
        }.map {
            it.taskId
        }

        // A task id with no task row contributes no files, because the elvis falls back to an
        // empty list.
        val filesToDownload = taskIds.flatMap { taskId ->
            val mappedItems = database.getColumnDao().getTaskById(
                taskId
            )?.run {
                subjects.filter { subject ->
                    subject.taskId == taskId
                }.flatMap { subject ->
                    val imageColumns = getSubjectColumns(
                        subject
                    )?.filter {
                        // Only FILES columns with an IMAGE_MANY or IMAGE_ONE file type count. A
                        // subject whose columns come back null yields no image columns, so none of
                        // its answers are used.
                        it.type == ColumnStructure.Type.FILES &&
                                (it.fileType == ColumnStructure.FileType.IMAGE_MANY
                                    || it.fileType == ColumnStructure.FileType.IMAGE_ONE)
                    } ?: emptyList()

                    // Keeps only answers that belong to an image column and have a value. That
                    // value is JSON parsed into PollFile entries, and a null parse result adds
                    // nothing.
                    subject.answers.filter { answer ->
                        imageColumns.any {
                            it.id == answer.id
                        } && answer.value != null
                    }.flatMap { answer ->
                        answer.value?.let {
                            PollFile.fromJson(
                                it
                            )
                        }?.map { file ->
                            // files not yet named by their ids get the dotted key name
                            if (!PollFileUtils.pattern.matches(file.filename)) {
                                // The PollFile is changed in place, so the filename used below for
                                // the existence checks and the download is the dotted key built
                                // from the task, subject, answer and file ids.
                                file.filename = buildDottedKey(
                                    file.filename,
                                    subject.taskId,
                                    subject.id,
                                    answer.id,
                                    file.id
                                )
                            }
                            file
                        } ?: emptyList()
                    }
                }
            } ?: emptyList()

            mappedItems
        }.filter {
            // A file is downloaded only if it is missing from all three directories. Each check
            // calls the directory getters again, which may create those directories.
            !File("${getLocalMediaDir()}$dirSep${it.filename}").exists() &&
                    !File("${getUploadDir()}$dirSep${it.filename}").exists() &&
                    !File("${getTempDir()}$dirSep${it.filename}").exists()
        }

        // Because && short-circuits, confirmDownload is called only when at least one file is
        // missing, with (task count, file count). A false answer or an empty list gives an empty
        // Completable that completes at once.
        val doDownload: Completable = if (
            filesToDownload.size > 0 &&
            confirmDownload.invoke(stringTaskIds, filesToDownload.size) &&
            filesToDownload.isNotEmpty()
        ) {
            // Chains the downloads one after another: files A, B, C become AndThen(AndThen(A, B),
            // C), so B starts only after A completes and an error stops the rest of the chain.
            filesToDownload.drop(1).fold(
                downloadFile(
                    filesToDownload[0].filename
                )
            ) { cumulative, pollFile ->
                CompletableAndThenCompletable(cumulative, downloadFile(pollFile.filename))
            }
        } else CompletableEmpty.INSTANCE

        return doDownload
    }

    /**
     * The upload work runs inside MultiActionHandler when the returned Completable is subscribed;
     * it is given this repository.
     */
    fun uploadAllFiles(): Completable {
        return CompletableCreate(MultiActionHandler(this, 5))
    }

    /**
     * Wraps one file download in a CompletableTask that is given this repository; nothing is
     * fetched until subscription.
     */
    fun downloadFile(fileName: String): Completable {
        return CompletableCreate(CompletableTask(fileName, this, 1))
    }

    @Throws(IOException::class)
    fun syncFiles(): String {
        val dirSep = File.separator
        // Starts from a decoded base string. Each failed upload or delete appends a decoded label,
        // the file name and a description of the request and response.
        var errorReport: String = StringDecoder.decode(-2005683983018959L)

        //upload rest of files
        File(getUploadDir()).list().orEmpty().filter {
            PollFileUtils.pattern.matches(it)
        }.forEach { fileName ->
            Tracker.logEvent(
                StringDecoder.decode(-2005701162888143L),
                StringDecoder.decode(-2005756997462991L) + fileName
            )
            // The name is split on a decoded separator: part 0 is the poll id, part 1 the task id
            // and part 2 the column id. For example, parts 12, 34 and c7 give pollId 12, taskId 34
            // and columnId "c7". Non-numeric poll or task parts throw NumberFormatException.
            val pollId = fileName.split(StringDecoder.decode(-2005907321318351L))[0].toLong()
            val taskId = fileName.split(StringDecoder.decode(-2005915911252943L))[1].toLong()
            val columnId = fileName.split(StringDecoder.decode(-2005924501187535L))[2]
            val uploadFile = File("${getUploadDir()}$dirSep$fileName")
            // The file is renamed to the name returned by clearFromIDs before any check, so the
            // multipart body carries that name. fileName keeps the full name for the history
            // record and for matching answers.
            val strippedName = clearFromIDs(fileName, 4)
            val strippedUploadFile = File("${getUploadDir()}$dirSep$strippedName")
            // Every branch that does not finish the upload renames the file back, so it keeps a
            // pattern-matching name and is picked up again on the next sync.
            uploadFile.renameTo(strippedUploadFile)
            if (taskId > 0) {
                if (strippedUploadFile.exists()) {
                    val file = strippedUploadFile
                    val request =
                        api.uploadTaskSurveyFile(
                            taskId,
                            columnId,
                            MultipartBody.Part.createFormData(
                                StringDecoder.decode(-2005933091122127L), taskId.toString()
                            ),
                            MultipartBody.Part.createFormData(
                                StringDecoder.decode(-2005958860925903L), columnId
                            ),
                            MultipartBody.Part.createFormData(
                                StringDecoder.decode(-2005997515631567L), file.name, file.asRequestBody(
                                    FileUploadWorker.getMimeType(file.path).toMediaType()
                                )
                            )
                        )
                    // The Request is captured before execute so that its method and URL can go
                    // into the history endpoint or the error report.
                    val infoCall = request.request()
                    val response = try {
                        // A network failure restores the original name before rethrowing. The
                        // remaining upload files and the whole deletion pass are then skipped for
                        // this call.
                        request.execute()
                    } catch (e: IOException) {
                        strippedUploadFile.renameTo(uploadFile)
                        throw e
                    }
                    if (response.isSuccessful) {
                        val tracker = changesHistoryTracker
                        val endpoint = "${infoCall.method} ${infoCall.url}"
                        // Runs in one transaction. An existing history row for the same type and
                        // entity is deleted and the same object is inserted again with new data;
                        // otherwise a new row is built. This keeps at most one FILE_TASK_MEDIA_NEW
                        // record per file name.
                        tracker.database.runInTransaction(Runnable {
                            val history = tracker.database.changesHistoryDao().findByEntity(
                                ChangesHistoryType.FILE_TASK_MEDIA_NEW,
                                fileName,
                                StringDecoder.decode(-2008132114377679L)
                            )?.also { existing ->
                                tracker.database.changesHistoryDao().deleteByEntity(
                                    existing.type,
                                    existing.entityId,
                                    existing.entityLocalId
                                )
                            } ?: ChangesHistory(
                                fileName,
                                StringDecoder.decode(-2008144999279567L),
                                ChangesHistoryType.FILE_TASK_MEDIA_NEW,
                                fileName,
                                System.currentTimeMillis(),
                                null,
                                null
                            )
                            AppUtils.prepareHistory(history, fileName)
                            history.uploadEndpoint = endpoint
                            history.payload = fileName
                            tracker.database.changesHistoryDao().insert(history)
                        })

                        // Counts one added file toward today's progress for each successful upload
                        // response.
                        workTracker.recordNow(
                            DayProgressKey.KEY_FILES_ADD_COUNT
                        )

                        Tracker.logEvent(
                            StringDecoder.decode(-2006139249552335L),
                            StringDecoder.decode(-2006195084127183L) + fileName
                        )

                        // Reads the server's id for the uploaded file from a decoded key in the
                        // response body. If it is absent, the file is not copied, deleted or
                        // re-keyed in poll answers.
                        val newFileId = response.body()?.get(StringDecoder.decode(-2006298163342287L))?.asString
                        if (newFileId != null) {
                            // The new dotted key combines the name from clearFromIDs with the
                            // poll, task and column ids and the server file id. That name is used
                            // for both the local media copy and the backup copy, and copyTo
                            // overwrites any existing file there.
                            val newName = buildDottedKey(strippedName, pollId, taskId, columnId, newFileId)
                            strippedUploadFile.copyTo(File("${getLocalMediaDir()}$dirSep$newName"), true)
                            strippedUploadFile.copyTo(File("${FileUploadWorker.getBackupDir()}$dirSep$newName"), true)
                            strippedUploadFile.delete()

                            // Applies the same re-keying to each poll store that has a row for
                            // (pollId, taskId): the saved poll and, if present, its pending
                            // changes both have the answer that refers to fileName switched to
                            // newFileId. Stores without a row are skipped.
                            database.getVoterDao().getFlatPoll(pollId, taskId)?.run {
                                val poll = flatPoll
                                poll.answers = PollFileUtils.updatePollFile(poll.answers, columnId, newFileId, fileName)
                                database.getVoterDao().insertFlatPoll(poll)

                                changes?.let { pollChanges ->
                                    pollChanges.answers = PollFileUtils.updatePollFile(
                                        pollChanges.answers, columnId, newFileId, fileName
                                    )
                                    database.getVoterDao().saveFlatPollChanges(pollChanges)
                                }
                            }

                            database.getFlatDao().getVoterPoll(pollId, taskId)?.run {
                                val poll = voterPoll
                                poll.answers = PollFileUtils.updatePollFile(poll.answers, columnId, newFileId, fileName)
                                database.getFlatDao().insertVoterPoll(poll)

                                changes?.let { pollChanges ->
                                    pollChanges.answers = PollFileUtils.updatePollFile(
                                        pollChanges.answers, columnId, newFileId, fileName
                                    )
                                    database.getFlatDao().updateVoterPollChange(pollChanges)
                                }
                            }

                            database.getRequestDao().getPollByIds(pollId, taskId)?.run {
                                val poll = otherPoll
                                poll.answers = PollFileUtils.updatePollFile(poll.answers, columnId, newFileId, fileName)
                                database.getRequestDao().updatePoll(poll)

                                changes?.let { pollChanges ->
                                    pollChanges.answers = PollFileUtils.updatePollFile(
                                        pollChanges.answers, columnId, newFileId, fileName
                                    )
                                    database.getRequestDao().updatePollChanges(pollChanges)
                                }
                            }

                            database.getStatusDao().getPollExt(pollId, taskId)?.run {
                                val poll = locationNodePoll
                                poll.answers = PollFileUtils.updatePollFile(poll.answers, columnId, newFileId, fileName)
                                database.getStatusDao().upsertPoll(poll)

                                changes?.let { pollChanges ->
                                    pollChanges.answers = PollFileUtils.updatePollFile(
                                        pollChanges.answers, columnId, newFileId, fileName
                                    )
                                    database.getStatusDao().updatePollChanges(pollChanges)
                                }
                            }

                            database.getSettingsDao()
                                .getExtByIds(pollId, taskId)?.run {
                                    val poll = geoPointPoll
                                    poll.answers = PollFileUtils.updatePollFile(poll.answers, columnId, newFileId, fileName)
                                    database.getSettingsDao().updatePoll(poll)

                                    changes?.let { pollChanges ->
                                        pollChanges.answers = PollFileUtils.updatePollFile(
                                            pollChanges.answers, columnId, newFileId, fileName
                                        )
                                        database.getSettingsDao().updatePollChanges(pollChanges)
                                    }
                                }


                            database.getSettingsDao()
                                .getExtByIds(pollId, taskId)?.run {
                                    val poll = geoPointPoll
                                    poll.answers = PollFileUtils.updatePollFile(poll.answers, columnId, newFileId, fileName)
                                    database.getSettingsDao().updatePoll(poll)

                                    changes?.let { pollChanges ->
                                        pollChanges.answers = PollFileUtils.updatePollFile(
                                            pollChanges.answers, columnId, newFileId, fileName
                                        )
                                        database.getSettingsDao().updatePollChanges(pollChanges)
                                    }
                                }
                        }
                    } else {
                        // On a non-success response, the failure is added to the report, the
                        // original name is restored so the next sync retries the file, and a copy
                        // goes to the backup directory, replacing any earlier copy.
                        errorReport += StringDecoder.decode(-2006328228113359L) + fileName +
                                StringDecoder.decode(-2006384062688207L) +
                                PollFileUtils.describeRequest(response, infoCall)
                        strippedUploadFile.renameTo(uploadFile)
                        val backupDir = File(FileUploadWorker.getBackupDir())
                        uploadFile.copyTo(File(backupDir.absolutePath + dirSep + uploadFile.name), true)
                    }
                } else {//if no file
                    // The renamed file is missing here, so only the original name is restored.
                    strippedUploadFile.renameTo(uploadFile)
                }
            } else {
                // A task id of zero or below is never uploaded; the file goes back under its
                // original name and stays in the upload directory.
                strippedUploadFile.renameTo(uploadFile)
            }
        }

        //get files to delete
        File(getDeletionDir()).list().orEmpty().filter {
            PollFileUtils.pattern.matches(it)
        }.forEach { fileName ->
            val scheduledForDeletion = File("${getDeletionDir()}$dirSep$fileName")
            val localFile = File("${getLocalMediaDir()}$dirSep$fileName")
            // Deletion markers use the same name layout plus part 3, the file id. For example,
            // parts 12, 34, c7 and 88 give fileId "88".
            val pollId = fileName.split(StringDecoder.decode(-2006542976478159L))[0].toLong()
            val taskId = fileName.split(StringDecoder.decode(-2006551566412751L))[1].toLong()
            val columnId = fileName.split(StringDecoder.decode(-2006560156347343L))[2]
            val fileId = fileName.split(StringDecoder.decode(-2006568746281935L))[3]

            // A file id that does not parse as a number counts as 999 and is sent for deletion. A
            // numeric id of zero or below, or a task id of zero or below, skips the file and
            // leaves its marker in place.
            if (taskId > 0 && ((fileId.toLongOrNull() ?: 999L) > 0)) {
                val request =
                    api.deleteTaskSurveyFile(
                        taskId,
                        columnId,
                        fileId,
                    )
                val infoCall = request.request()
                // No catch here: an IOException stops the pass and propagates out of syncFiles,
                // and the marker stays for the next run.
                val response = request.execute()
                if (response.isSuccessful) {
                    val tracker = changesHistoryTracker
                    val endpoint = "${infoCall.method} ${infoCall.url}"
                    // Same replace-or-create history step as the upload path, here for
                    // FILE_TASK_MEDIA_DELETED, all inside one transaction.
                    tracker.database.runInTransaction(Runnable {
                        val history = tracker.database.changesHistoryDao().findByEntity(
                            ChangesHistoryType.FILE_TASK_MEDIA_DELETED,
                            fileName,
                            StringDecoder.decode(-2003227261725647L)
                        )?.also { existing ->
                            tracker.database.changesHistoryDao().deleteByEntity(
                                existing.type,
                                existing.entityId,
                                existing.entityLocalId
                            )
                        } ?: ChangesHistory(
                            fileName,
                            StringDecoder.decode(-2003240146627535L),
                            ChangesHistoryType.FILE_TASK_MEDIA_DELETED,
                            fileName,
                            System.currentTimeMillis(),
                            null,
                            null
                        )
                        AppUtils.prepareHistory(history, fileName)
                        history.uploadEndpoint = endpoint
                        history.payload = fileName
                        tracker.database.changesHistoryDao().insert(history)
                    })

                    workTracker.recordNow(
                        DayProgressKey.KEY_FILES_DELETE_COUNT
                    )

                    // The marker is removed only after the server confirms, so a failed delete is
                    // tried again on the next sync.
                    scheduledForDeletion.delete()

                    if(localFile.exists()){
                        localFile.delete()
                    }

                    // Removes the answer entry for this column and file id from each poll store,
                    // and from its pending changes, where a row for (pollId, taskId) exists.
                    database.getVoterDao().getFlatPoll(pollId, taskId)?.run {
                        val poll = flatPoll
                        poll.answers = PollFileUtils.removePollFile(poll.answers, columnId, fileId, fileName)
                        database.getVoterDao().insertFlatPoll(poll)

                        changes?.let { pollChanges ->
                            pollChanges.answers = PollFileUtils.removePollFile(
                                pollChanges.answers, columnId, fileId, fileName
                            )
                            database.getVoterDao().saveFlatPollChanges(pollChanges)
                        }
                    }

                    database.getFlatDao().getVoterPoll(pollId, taskId)?.run {
                        val poll = voterPoll
                        poll.answers = PollFileUtils.removePollFile(poll.answers, columnId, fileId, fileName)
                        database.getFlatDao().insertVoterPoll(poll)

                        changes?.let { pollChanges ->
                            pollChanges.answers = PollFileUtils.removePollFile(
                                pollChanges.answers, columnId, fileId, fileName
                            )
                            database.getFlatDao().updateVoterPollChange(pollChanges)
                        }
                    }

                    database.getRequestDao().getPollByIds(pollId, taskId)?.run {
                        val poll = otherPoll
                        poll.answers = PollFileUtils.removePollFile(poll.answers, columnId, fileId, fileName)
                        database.getRequestDao().updatePoll(poll)

                        changes?.let { pollChanges ->
                            pollChanges.answers = PollFileUtils.removePollFile(
                                pollChanges.answers, columnId, fileId, fileName
                            )
                            database.getRequestDao().updatePollChanges(pollChanges)
                        }
                    }

                    database.getStatusDao().getPollExt(pollId, taskId)?.run {
                        val poll = locationNodePoll
                        poll.answers = PollFileUtils.removePollFile(poll.answers, columnId, fileId, fileName)
                        database.getStatusDao().upsertPoll(poll)

                        changes?.let { pollChanges ->
                            pollChanges.answers = PollFileUtils.removePollFile(
                                pollChanges.answers, columnId, fileId, fileName
                            )
                            database.getStatusDao().updatePollChanges(pollChanges)
                        }
                    }

                    database.getSettingsDao().getExtByIds(pollId, taskId)?.run {
                        val poll = geoPointPoll
                        poll.answers = PollFileUtils.removePollFile(poll.answers, columnId, fileId, fileName)
                        database.getSettingsDao().updatePoll(poll)

                        changes?.let { pollChanges ->
                            pollChanges.answers = PollFileUtils.removePollFile(
                                pollChanges.answers, columnId, fileId, fileName
                            )
                            database.getSettingsDao().updatePollChanges(pollChanges)
                        }
                    }


                    database.getSettingsDao().getExtByIds(pollId, taskId)?.run {
                        val poll = geoPointPoll
                        poll.answers = PollFileUtils.removePollFile(poll.answers, columnId, fileId, fileName)
                        database.getSettingsDao().updatePoll(poll)

                        changes?.let { pollChanges ->
                            pollChanges.answers = PollFileUtils.removePollFile(
                                pollChanges.answers, columnId, fileId, fileName
                            )
                            database.getSettingsDao().updatePollChanges(pollChanges)
                        }
                    }
                }else{
                    // A failed delete only adds to the report; the marker and the local file are
                    // left as they are.
                    errorReport += StringDecoder.decode(-2006611695954895L) + fileName +
                            StringDecoder.decode(-2006671825497039L) +
                            PollFileUtils.describeRequest(response, infoCall)
                }
            }
        }

        // The report comes back even if nothing failed. Callers get only the base string then,
        // because each failure only appends to it.
        return errorReport
    }
}
