package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils
import strings.StringDecoder

/**
 * Moves file references in the poll answers (and their pending changes) from the old id to the new one.
 * Applied to each other poll record after its id moves from oldId to newId. It rewrites the
 * attached file name in the answers and any pending changes, then updates both.
 */
class UploadWorkerOtherPollAnswers(
    val database: AppDatabase,
    val worker: UploadWorker,
    val oldId: Long,
    val newId: Long
) : (OtherPollExt) -> Unit {

    /**
     * Only the first answer whose value contains the old id is changed, and within it only the
     * first matching file. Later matches keep the old id.
     */
    override fun invoke(otherPollWithChanges: OtherPollExt) {
        val otherPolDao = database.getRequestDao()
        val otherPoll = otherPollWithChanges.otherPoll
        val answers =
            otherPoll.answers
        // rename the attached file that still carries the old id so that it carries the new id
        val oldImageId = StringDecoder.decode(-2085742173416399L) + oldId
        val newImageId = StringDecoder.decode(-2085750763350991L) + newId
        val mutableListOfAnswers =
            answers?.toMutableList()
        // The dots on both sides stop id 12 from matching a longer id. For example, "x.12.jpg"
        // matches but "x.123.jpg" does not.
        val selectedAnswer = mutableListOfAnswers?.firstOrNull {
            it.value?.contains(".${oldId}.") == true
        }
        selectedAnswer?.let { answer ->
            answer.value?.let { answerValue ->
                val mutableAnswerValue = PollFile.fromJson(answerValue)?.toMutableList()
                val pollFile = mutableAnswerValue?.firstOrNull() {
                    it.filename.contains(".${oldId}.")
                }
                // The return value is discarded. The JSON written below reflects the rename only
                // if it changed this list entry itself.
                pollFile?.let { AppUtils.replacePollFileName(pollFile, oldImageId, newImageId, true) }
                answer.value = PollFile.toJson(mutableAnswerValue)
            }
        }
        // A null answer list is stored as an empty list.
        otherPoll.answers =
            mutableListOfAnswers ?: emptyList()
        // The poll is updated before the changes are processed. If handling the changes throws,
        // the updated poll is already stored.
        otherPolDao.updatePoll(otherPoll)

        // and now the changes, if any...
        // Pending changes, when present, get the same rewrite. They are saved only after the poll
        // itself.
        otherPollWithChanges.changes?.let { otherPollChanges ->
            val otherPolChangeDao = database.getRequestDao()
            val answers = otherPollChanges.answers
            val oldImageId = StringDecoder.decode(-2085759353285583L) + oldId
            val newImageId = StringDecoder.decode(-2085767943220175L) + newId
            val mutableListOfAnswers =
                answers?.toMutableList()
            val selectedAnswer = mutableListOfAnswers?.firstOrNull {
                it.value?.contains(".${oldId}.") == true
            }
            selectedAnswer?.let { answer ->
                answer.value?.let { answerValue ->
                    val mutableAnswerValue = PollFile.fromJson(answerValue)?.toMutableList()
                    val pollFile = mutableAnswerValue?.firstOrNull() {
                        it.filename.contains(".${oldId}.")
                    }
                    pollFile?.let { AppUtils.replacePollFileName(pollFile, oldImageId, newImageId, true) }
                    answer.value = PollFile.toJson(mutableAnswerValue)
                }
            }
            otherPollChanges.answers =
                mutableListOfAnswers ?: emptyList()
            otherPolChangeDao.updatePollChanges(otherPollChanges)
        }
    }
}
