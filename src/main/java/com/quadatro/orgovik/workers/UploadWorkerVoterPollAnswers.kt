/*
 * Updates a voter poll's stored answers after a record's id changes from oldId to newId, renaming
 * the attached file that carries the old id. The main poll row is rewritten and inserted first.
 * Any pending changes are then processed the same way and written through an update call rather
 * than an insert.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils

/**
 * Each instance carries one id pair and runs as a function over a single voter poll record.
 */
class UploadWorkerVoterPollAnswers(
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldId: Long,
    private val newId: Long
) : (VoterPollExt) -> Unit {
    override fun invoke(voterPollExt: VoterPollExt) {
        val voterDao = database.getFlatDao()
        val voterPoll = voterPollExt.voterPoll

        // rename the attached file that still carries the old id so that it carries the new id
        val answers = voterPoll.answers
        // Each name is a fixed prefix plus an id, matching the text the renamer swaps out and in.
        val oldFilename = strings.StringDecoder.decode(-2077551670782927L) + "$oldId"
        val newFilename = strings.StringDecoder.decode(-2077560260717519L) + "$newId"
        val updatedAnswers = answers?.toMutableList()
        // Only the first matching answer is changed, and the old id must sit between dots. For
        // oldId 7, "f.7.png" matches while "f.77.png" does not. The copied list shares its answer
        // objects, so assigning value mutates them directly.
        updatedAnswers?.find { it.value?.contains(".$oldId.") == true }?.let { oldRelevantAnswer ->
            oldRelevantAnswer.value?.let { answerValue ->
                val filenameList = PollFile.fromJson(answerValue)?.toMutableList()
                // Only the first file entry containing the old id is renamed, even if several
                // match.
                filenameList?.find { it.filename.contains(".$oldId.") }?.let {
                    AppUtils.replacePollFileName(it, oldFilename, newFilename, true)
                }
                // Re-serializing the full list keeps the other file entries next to the renamed
                // one.
                oldRelevantAnswer.value = PollFile.toJson(filenameList)
            }
        }
        // A missing answer list is saved as empty.
        voterPoll.answers = updatedAnswers ?: emptyList()
        voterDao.insertVoterPoll(voterPoll)

        // and now the changes, if any...
        voterPollExt.changes?.let { changes ->
            val voterChangesDao = database.getFlatDao()

            // rename the attached file that still carries the old id so that it carries the new id
            val oldCFilename = strings.StringDecoder.decode(-2077568850652111L) + "$oldId"
            val newCFilename = strings.StringDecoder.decode(-2077577440586703L) + "$newId"
            val changedAnswers = changes.answers?.toMutableList()
            // Same single-match renaming, applied to the pending changes before they are updated.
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
            voterChangesDao.updateVoterPollChange(changes)
        }
    }
}
