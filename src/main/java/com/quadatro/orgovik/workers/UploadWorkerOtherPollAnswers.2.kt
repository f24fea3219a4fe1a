package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils

/**
 * Applied to each other poll record after its id moves from oldId to newId. It rewrites the
 * attached file name in the answers and any pending changes, then updates both.
 */
class UploadWorkerOtherPollAnswers(
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldId: Long,
    private val newId: Long
) : (OtherPollExt) -> Unit {
    override fun invoke(otherPollExt: OtherPollExt) {
        val otherDao = database.getRequestDao()
        val otherPoll = otherPollExt.otherPoll

        // rename the attached file that still carries the old id so that it carries the new id
        val answers = otherPoll.answers
        val oldFilename = strings.StringDecoder.decode(-2073295358192591L) + "$oldId"
        val newFilename = strings.StringDecoder.decode(-2073303948127183L) + "$newId"
        val updatedAnswers = answers?.toMutableList()
        // The dots stop partial ids from matching: with oldId 5, "f.5.pdf" matches but "f.55.pdf"
        // does not. Only the first such answer is touched.
        updatedAnswers?.find { it.value?.contains(".$oldId.") == true }?.let { oldRelevantAnswer ->
            oldRelevantAnswer.value?.let { answerValue ->
                val filenameList = PollFile.fromJson(answerValue)?.toMutableList()
                // Only the first matching file entry is renamed.
                filenameList?.find { it.filename.contains(".$oldId.") }?.let {
                    AppUtils.replacePollFileName(it, oldFilename, newFilename, true)
                }
                oldRelevantAnswer.value = PollFile.toJson(filenameList)
            }
        }
        // Null answers are stored as an empty list.
        otherPoll.answers = updatedAnswers ?: emptyList()
        // The poll is updated before the changes are processed. If handling the changes throws,
        // the updated poll is already stored.
        otherDao.updatePoll(otherPoll)

        // and now the changes, if any...
        otherPollExt.changes?.let { changes ->
            val otherChangesDao = database.getRequestDao()

            // rename the attached file that still carries the old id so that it carries the new id
            val oldCFilename = strings.StringDecoder.decode(-2073312538061775L) + "$oldId"
            val newCFilename = strings.StringDecoder.decode(-2073321127996367L) + "$newId"
            val changedAnswers = changes.answers?.toMutableList()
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
            otherChangesDao.updatePollChanges(changes)
        }
    }
}
