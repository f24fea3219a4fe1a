/*
 * Rewrites the stored answers of a flat poll after a record's id changes from oldId to newId, so
 * that an attached file named after the old id is renamed to the new id. The poll itself is
 * handled and inserted first. Its optional pending changes then go through the same matching and
 * renaming steps and are saved separately.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.FlatPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils

/**
 * Each instance holds one old-to-new id pair and is applied as a function to one poll record.
 */
class UploadWorkerFlatPollAnswers(
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldId: Long,
    private val newId: Long
) : (FlatPollExt) -> Unit {
    override fun invoke(flatPollExt: FlatPollExt) {
        val flatDao = database.getVoterDao()
        val flatPoll = flatPollExt.flatPoll

        // rename the attached file that still carries the old id so that it carries the new id
        val answers = flatPoll.answers
        // Each name is a fixed prefix followed by an id, and is handed to the renamer as the text
        // to replace and its replacement.
        val oldFilename = strings.StringDecoder.decode(-2073016185318351L) + "$oldId"
        val newFilename = strings.StringDecoder.decode(-2073024775252943L) + "$newId"
        val updatedAnswers = answers?.toMutableList()
        // Only the first answer whose value contains the old id between dots is handled. With
        // oldId 42, "a.42.jpg" matches but "a.142.jpg" does not. toMutableList copies the list but
        // not the answers, so setting value edits the answer objects in place.
        updatedAnswers?.find { it.value?.contains(".$oldId.") == true }?.let { oldRelevantAnswer ->
            oldRelevantAnswer.value?.let { answerValue ->
                val filenameList = PollFile.fromJson(answerValue)?.toMutableList()
                // Within that answer, only the first file entry that carries the old id is passed
                // to the renamer.
                filenameList?.find { it.filename.contains(".$oldId.") }?.let {
                    AppUtils.replacePollFileName(it, oldFilename, newFilename, true)
                }
                // The whole parsed list is serialized back, so the renamed entry is stored along
                // with its unchanged siblings.
                oldRelevantAnswer.value = PollFile.toJson(filenameList)
            }
        }
        // A null answer list is stored as empty.
        flatPoll.answers = updatedAnswers ?: emptyList()
        flatDao.insertFlatPoll(flatPoll)

        // and now the changes, if any...
        flatPollExt.changes?.let { changes ->
            val flatChangesDao = database.getVoterDao()

            // rename the attached file that still carries the old id so that it carries the new id
            val oldCFilename = strings.StringDecoder.decode(-2073033365187535L) + "$oldId"
            val newCFilename = strings.StringDecoder.decode(-2073041955122127L) + "$newId"
            val changedAnswers = changes.answers?.toMutableList()
            // The pending changes use the same first-match rule, with their own prefixes for the
            // names.
            changedAnswers?.find { it.value?.contains(".$oldId.") == true }?.let { oldRelevantAnswer ->
                oldRelevantAnswer.value?.let { answerValue ->
                    val filenameList = PollFile.fromJson(answerValue)?.toMutableList()
                    filenameList?.find { it.filename.contains(".$oldId.") }?.let {
                        AppUtils.replacePollFileName(it, oldCFilename, newCFilename, true)
                    }
                    oldRelevantAnswer.value = PollFile.toJson(filenameList)
                }
            }
            changes.answers = changedAnswers ?: emptyList()
            flatChangesDao.saveFlatPollChanges(changes)
        }
    }
}
