/*
 * Moves an Other record, along with its polls, their answers and their files, from oldOtherId to
 * newOtherId, when run on an upload worker. run first inserts the record under the new id. It then
 * points each poll found under the old parent id at the new id, lets five answer helpers remap
 * that poll's answers, and rewrites file names inside geo point poll answers. Next it renames
 * matching files in four directories and writes otherExt's record and changes back under the old
 * id. Finally it stores the constructor's poll with its changes applied under the new id and
 * deletes those changes; all database work goes through uploadWorker.database.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.mapper.applyOtherChanges
import com.quadatro.core.data.mapper.applyOtherPollChanges
import com.quadatro.core.data.model.OtherExt
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.core.system.dialogs.appendConstant
import com.quadatro.core.system.dialogs.renameFileInDir
import com.quadatro.core.system.dialogs.replaceChecked
import com.quadatro.core.system.dialogs.submitUploadWorker
import com.quadatro.orgovik.AppUtils
import app.analytics.functions.PathUtils
import strings.StringDecoder
import java.io.File

/**
 * Holds the inputs for one move; when otherExt is null an empty Other is inserted under the new id
 * and the write-back under the old id is skipped. pollFiles is only handed to
 * applyOtherPollChanges.
 */
class OtherPollUploadTask(
    val uploadWorker: UploadWorker,
    val otherExt: OtherExt?,
    val oldOtherId: Long,
    val newOtherId: Long,
    val otherPollExt: OtherPollExt,
    val pollFiles: List<com.quadatro.core.data.model.ColumnStructure>?,
    val otherPollChanges: OtherPollChanges
): Runnable {

    override fun run() {
        // applyOtherChanges runs only when otherExt is not null, and a null from either path falls
        // back to Other.emptyInstance(), so other is never null after the check.
        var other = otherExt?.let { applyOtherChanges(otherExt) }
        if (other == null)
            other = Other.emptyInstance()
        // The id is set before the insert so this row is stored under the new id; the old-id
        // record is written separately near the end.
        other.id = newOtherId

        // The new record is inserted before any poll is pointed at it in the loop below.
        uploadWorker.database.getRequestDao().insertOtherReturningId(other)

        val otherPollIds =
            uploadWorker.database.getRequestDao().getPollsByParent(oldOtherId)
        // The loop variable shadows the constructor's otherPollExt, so inside the loop that name
        // means each poll fetched for the old parent id.
        for (otherPollExt in otherPollIds) {

            //Update all afected tables
            uploadWorker.database.getRequestDao()
                .updatePoll(
                    otherPollExt.otherPoll.apply {
                        // apply changes the fetched object itself, so from here on
                        // otherPollExt.otherPoll.otherId reads newOtherId and every lookup below
                        // in this pass queries by taskId and the new id.
                        this.otherId = newOtherId
                    }
                )

            // Poll changes are optional; when present they get the same new otherId, otherwise
            // only the poll row is updated.
            otherPollExt.changes?.let {
                uploadWorker.database.getRequestDao()
                    .updatePollChanges(
                        it.apply {
                            this.otherId = newOtherId
                        }
                    )
            }

            //Traverse the answers of every poll type
            uploadWorker.database
                .apply {
                    // Each helper receives the database, the worker and both ids, and is invoked
                    // only when its lookup returns an ext; a null result skips that helper for
                    // this poll.
                    val traverseFlat = TraverseFlatPollAnswers(this, uploadWorker, oldOtherId, newOtherId)
                    getVoterDao()
                        .getFlatPollExt(
                            otherPollExt.otherPoll.taskId,
                            otherPollExt.otherPoll.otherId
                        )?.let {
                            traverseFlat(it)
                        }

                    val traverseVoter = TraverseVoterPollAnswers(this, uploadWorker, oldOtherId, newOtherId)
                    getFlatDao()
                        .getVoterPollExt(
                            otherPollExt.otherPoll.taskId,
                            otherPollExt.otherPoll.otherId
                        )?.let {
                            traverseVoter(it)
                        }

                    val traverseOther = OtherPollAnswerUpdater(this, uploadWorker, oldOtherId, newOtherId)
                    getRequestDao()
                        .getPollByIds(
                            otherPollExt.otherPoll.taskId,
                            otherPollExt.otherPoll.otherId
                        )?.let {
                            traverseOther(it)
                        }

                    val traverseLocationNode = LocationNodePollAnswersRemap(this, uploadWorker, oldOtherId, newOtherId)
                    getStatusDao()
                        .getLocationNodePollExt(
                            otherPollExt.otherPoll.taskId,
                            otherPollExt.otherPoll.otherId
                        )?.let {
                            traverseLocationNode(it)
                        }

                    // The geo point ext is read here for its helper and read again below for
                    // renaming, so the second read gets the row as stored after this helper ran.
                    val traverseGeoPointPoll = TraverseGeoPointPollAnswers(this, uploadWorker, oldOtherId, newOtherId)
                    getGeoPointPollDao()
                        .getExtByIds(
                            otherPollExt.otherPoll.taskId,
                            otherPollExt.otherPoll.otherId
                        )?.let {
                            traverseGeoPointPoll(it)
                        }

                }

            //Rename answers
            uploadWorker.database.getGeoPointPollDao()
                .getExtByIds(
                    otherPollExt.otherPoll.taskId,
                    otherPollExt.otherPoll.otherId
                )
                ?.let {

                    // Answers are replaced in place through apply and the whole geo point poll row
                    // is updated; applyPollFilesForOtherMoved turns null answers into an empty
                    // list.
                    uploadWorker.database.getGeoPointPollDao()
                        .updatePoll(
                            it.geoPointPoll.apply {
                                answers =
                                    applyPollFilesForOtherMoved(
                                        answers,
                                        StringDecoder.decode(-2066152827579343L) + oldOtherId,
                                        StringDecoder.decode(-2066161417513935L) + newOtherId
                                    )
                            }
                        )
                    // This it shadows the ext; the changes row is rewritten with the same prefixes
                    // and ids as the poll itself.
                    it.changes?.let {

                        uploadWorker.database.getGeoPointPollDao()
                            .updatePollChanges(
                                it.apply {
                                    answers =
                                        applyPollFilesForOtherMoved(
                                            answers,
                                            StringDecoder.decode(-2066170007448527L) + oldOtherId,
                                            StringDecoder.decode(-2066178597383119L) + newOtherId
                                        )
                                }
                            )
                    }

                }

        }

        //Change filenames
        val pollDir = File(FileUploadWorker.getPollRecordDirectory())
        // Each directory gets an old and a new name made of a fixed prefix plus the id; this pair
        // is what replaceChecked swaps in each new file name.
        val pollOldName = StringDecoder.decode(-2066187187317711L) + oldOtherId
        val pollNewName = StringDecoder.decode(-2066195777252303L) + newOtherId
        (pollDir.list() ?: emptyArray())
            // Keep the files whose second name part is the old id
            .filter { it.split(StringDecoder.decode(-2066217252088783L)).getOrNull(1)?.toLongOrNull() == oldOtherId }
            .forEach { oldFile ->
                val file = File(pollDir, oldFile)
                // The filter compares the second name part as a number, so with oldOtherId 42 a
                // part "42" or "042" matches while "420" or "42a" does not. A null from list()
                // becomes an empty array, so an unreadable directory is skipped. Each match is
                // submitted, its returned name feeds logAndGetFileName, and replaceChecked's
                // result goes with the original File to renameFileInDir.
                val uploadedName = submitUploadWorker(oldFile, uploadWorker, StringDecoder.decode(-2066225842023375L), -2066294561500111L)
                val newName = AppUtils.logAndGetFileName(
                    -2066346101107663L, StringBuilder(), oldFile, -2066444885355471L,
                    pollNewName, uploadedName, file
                )
                renameFileInDir(
                    pollDir,
                    replaceChecked(-2066466360191951L, newName, newName, pollOldName, pollNewName, true),
                    File(pollDir, oldFile)
                )
            }

        val recBuilder = StringBuilder()
        appendAppId(recBuilder)
        val recSeparator = File.separator
        // The path is built from the app id and separated segments, and the directory is created
        // when missing, so the listing below sees an empty directory instead of null.
        PathUtils.appendPathSegments(recBuilder, recSeparator, -2002690390813647L, recSeparator, -2002763405257679L, recSeparator)
        val recDir = appendConstant(-2002784880094159L, recBuilder)
        if (!PathUtils.exists(recDir))
            AppUtils.createDirectories(recDir)
        val recOldName = StringDecoder.decode(-2066509309864911L) + oldOtherId
        val recNewName = StringDecoder.decode(-2066517899799503L) + newOtherId
        val recDirFile = File(recDir)
        (recDirFile.list() ?: emptyArray())
            .filter { it.split(StringDecoder.decode(-2066539374635983L)).getOrNull(1)?.toLongOrNull() == oldOtherId }
            .forEach { oldFile ->
                val file = File(recDirFile, oldFile)
                // Same submit, name and rename steps as for the poll directory, using the record
                // directory's old and new names.
                val uploadedName = submitUploadWorker(oldFile, uploadWorker, StringDecoder.decode(-2066547964570575L), -2066616684047311L)
                val newName = AppUtils.logAndGetFileName(
                    -2066668223654863L, StringBuilder(), oldFile, -2066767007902671L,
                    recNewName, uploadedName, file
                )
                renameFileInDir(
                    recDirFile,
                    replaceChecked(-2066788482739151L, newName, newName, recOldName, recNewName, true),
                    File(recDirFile, oldFile)
                )
            }

        val fBuilder = StringBuilder()
        appendAppId(fBuilder)
        val fSeparator = File.separator
        PathUtils.appendPathSegments(fBuilder, fSeparator, -2002849304603599L, fSeparator, -2002922319047631L, fSeparator)
        // Built like the record directory, but its last part comes from appendTagged; it is also
        // created before being listed.
        val fDir = AppUtils.appendTagged(-2002943793884111L, fBuilder, fSeparator, -2002965268720591L)
        if (!PathUtils.exists(fDir))
            AppUtils.createDirectories(fDir)
        val fOldName = StringDecoder.decode(-2066831432412111L) + oldOtherId
        val fNewName = StringDecoder.decode(-2066840022346703L) + newOtherId
        val fDirFile = File(fDir)
        (fDirFile.list() ?: emptyArray())
            .filter { it.split(StringDecoder.decode(-2066861497183183L)).getOrNull(1)?.toLongOrNull() == oldOtherId }
            .forEach { oldFile ->
                val file = File(fDirFile, oldFile)
                val uploadedName = submitUploadWorker(oldFile, uploadWorker, StringDecoder.decode(-2066870087117775L), -2066938806594511L)
                val newName = AppUtils.logAndGetFileName(
                    -2066990346202063L, StringBuilder(), oldFile, -2067089130449871L,
                    fNewName, uploadedName, file
                )
                renameFileInDir(
                    fDirFile,
                    replaceChecked(-2067110605286351L, newName, newName, fOldName, fNewName, true),
                    File(fDirFile, oldFile)
                )
            }

        val fileDir = File(FileUploadWorker.getFileDirectory())
        val fileOldName = StringDecoder.decode(-2067153554959311L) + oldOtherId
        val fileNewName = StringDecoder.decode(-2067162144893903L) + newOtherId
        (fileDir.list() ?: emptyArray())
            .filter { it == StringDecoder.decode(-2067183619730383L) + oldOtherId + StringDecoder.decode(-2067209389534159L) }
            .forEach { oldFile ->
                val file = File(fileDir, oldFile)
                // Unlike the three loops above, this one matches only the single exact name made
                // of a prefix, the old id and a suffix, so at most one file is renamed here.
                val uploadedName = submitUploadWorker(oldFile, uploadWorker, StringDecoder.decode(-2067230864370639L), -2067299583847375L)
                val newName = AppUtils.logAndGetFileName(
                    -2067351123454927L, StringBuilder(), oldFile, -2067449907702735L,
                    fileNewName, uploadedName, file
                )
                renameFileInDir(
                    fileDir,
                    replaceChecked(-2067471382539215L, newName, newName, fileOldName, fileNewName, true),
                    File(fileDir, oldFile)
                )
            }

        // The record and its changes are written back with the old id only when otherExt and that
        // part are present; this code deletes neither the old-id nor the new-id rows.
        otherExt?.other?.let {
            it.id = oldOtherId
            uploadWorker.database.getRequestDao().insertOther(it)
        }
        otherExt?.changes?.let {
            it.id = oldOtherId
            uploadWorker.database.getRequestDao().updateOtherChanges(it)
        }

        // This runs after the loop, so it is the last write of the constructor's poll, with
        // applyOtherPollChanges(pollFiles, true) applied and otherId set to the new id.
        uploadWorker.database.getRequestDao()
            .updatePoll(
                otherPollExt.applyOtherPollChanges(pollFiles, true).apply {
                    this.otherId = newOtherId
                }
            )
        // The pending changes are deleted only after they are applied above, with their otherId
        // first set to the new id.
        uploadWorker.database.getRequestDao()
            .deletePollChanges(
                otherPollChanges.apply {
                    this.otherId = newOtherId
                }
            )

    }

    // Renames the poll files referenced by every answer that points at the old id
    private fun applyPollFilesForOtherMoved(answers: List<Answer>?, oldName: String, newName: String): List<Answer> {
        // toMutableList copies only the list; the Answer objects are shared, so setting
        // answer.value also changes the answers the caller passed in.
        val list = answers?.toMutableList()
        if (list != null) {
            // Only values holding the old id between dots are touched: with oldOtherId 42,
            // "a.42.jpg" matches but "a.420.jpg" and "a42.jpg" do not.
            for (answer in list.filter { it.value?.contains(".$oldOtherId.") == true }) {
                val value = answer.value
                if (value != null) {
                    // When fromJson gives null, no file is renamed, but the value is still
                    // reassigned from toJson(files).
                    val files = PollFile.fromJson(value)?.toMutableList()
                    if (files != null) {
                        for (file in files.filter { it.filename.contains(".$oldOtherId.") }) {
                            // Every matching file of every matching answer is renamed, as the
                            // files on disk are.
                            AppUtils.replacePollFileName(file, oldName, newName, true)
                        }
                    }
                    answer.value = PollFile.toJson(files)
                }
            }
        }
        // A null answers input yields an empty list, so the caller stores an empty list, never
        // null.
        return list ?: emptyList()
    }

}
