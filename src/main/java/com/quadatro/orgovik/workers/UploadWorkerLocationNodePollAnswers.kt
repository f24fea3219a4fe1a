/*
 * Given a location node poll with its optional pending changes, renames the first attached file
 * whose name carries oldId so that it carries newId. It does this once in the poll's answers and
 * once in the changes' answers. Both passes parse the matching answer value into a PollFile list,
 * rename through AppUtils.replacePollFileName and store the list back as JSON. Both use the DAO
 * from getStatusDao: the poll is written with upsertPoll, and only then are the changes written
 * with updatePollChanges.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils
import strings.StringDecoder

/**
 * Moves file references in the poll answers (and their pending changes) from the old id to the new one.
 */
class UploadWorkerLocationNodePollAnswers(
    val database: AppDatabase,
    val worker: UploadWorker,
    val oldId: Long,
    val newId: Long
) : (LocationNodePollExt) -> Unit {

    override fun invoke(locationNodePollWithChanges: LocationNodePollExt) {
        val locationNodePolDao = database.getStatusDao()
        val locationNodePoll = locationNodePollWithChanges.locationNodePoll
        val answers =
            locationNodePoll.answers
        val oldImageId = StringDecoder.decode(-2110833372359631L) + oldId
        val newImageId = StringDecoder.decode(-2110841962294223L) + newId
        val mutableListOfAnswers =
            answers?.toMutableList()
        val selectedAnswer = mutableListOfAnswers?.firstOrNull {
            // Matching ".${oldId}." rather than the bare number means oldId 7 matches "x.7.png"
            // but not "x.17.png". The search stops at the first hit.
            it.value?.contains(".${oldId}.") == true
        }
        selectedAnswer?.let { answer ->
            answer.value?.let { answerValue ->
                val mutableAnswerValue = PollFile.fromJson(answerValue)?.toMutableList()
                // Inside that answer, only the first PollFile whose filename holds the delimited
                // id is renamed, and the rest stay as they are.
                val pollFile = mutableAnswerValue?.firstOrNull() {
                    it.filename.contains(".${oldId}.")
                }
                pollFile?.let { AppUtils.replacePollFileName(pollFile, oldImageId, newImageId, true) }
                answer.value = PollFile.toJson(mutableAnswerValue)
            }
        }
        locationNodePoll.answers =
            mutableListOfAnswers ?: emptyList()
        locationNodePolDao.upsertPoll(locationNodePoll)
        // When this is null there are no pending changes, and only the poll is rewritten.
        locationNodePollWithChanges.changes?.let { locationNodePollChanges ->
            val locationNodePolChangeDao = database.getStatusDao()
            val answers = locationNodePollChanges.answers
            val oldImageId = StringDecoder.decode(-2110850552228815L) + oldId
            val newImageId = StringDecoder.decode(-2110859142163407L) + newId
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
            // As with the poll, a null answer list is stored as an empty list before
            // updatePollChanges runs.
            locationNodePollChanges.answers =
                mutableListOfAnswers ?: emptyList()
            locationNodePolChangeDao.updatePollChanges(locationNodePollChanges)
        }
    }
}
