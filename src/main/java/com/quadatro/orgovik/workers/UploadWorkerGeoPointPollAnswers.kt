/*
 * Given a geo point poll with its optional pending changes, renames the first attached file whose
 * name carries oldId so that it carries newId. It does this first in the poll's answers and then
 * in the changes' answers. Each pass parses the matching answer value with PollFile.fromJson,
 * renames the file through AppUtils.replacePollFileName and writes the value back as JSON. The
 * poll is saved with updatePoll before the changes are saved with updatePollChanges, both on the
 * DAO from getSettingsDao.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils
import strings.StringDecoder

/**
 * Moves file references in the poll answers (and their pending changes) from the old id to the new one.
 */
class UploadWorkerGeoPointPollAnswers(
    val database: AppDatabase,
    val worker: UploadWorker,
    val oldId: Long,
    val newId: Long
) : (GeoPointPollExt) -> Unit {

    override fun invoke(geoPointPollWithChanges: GeoPointPollExt) {
        val geoPointPolDao = database.getSettingsDao()
        val geoPointPoll = geoPointPollWithChanges.geoPointPoll
        val answers =
            geoPointPoll.answers
        // Each id is a decoded prefix followed by the number, and the pair goes to
        // replacePollFileName as the text to replace and its replacement.
        val oldImageId = StringDecoder.decode(-2093284135988175L) + oldId
        val newImageId = StringDecoder.decode(-2093292725922767L) + newId
        val mutableListOfAnswers =
            answers?.toMutableList()
        val selectedAnswer = mutableListOfAnswers?.firstOrNull {
            // The dots around the id stop partial numbers from matching: with oldId 42, a value
            // holding "a.42.jpg" matches but "a.142.jpg" does not. Only the first matching answer
            // is rewritten.
            it.value?.contains(".${oldId}.") == true
        }
        selectedAnswer?.let { answer ->
            answer.value?.let { answerValue ->
                val mutableAnswerValue = PollFile.fromJson(answerValue)?.toMutableList()
                val pollFile = mutableAnswerValue?.firstOrNull() {
                    it.filename.contains(".${oldId}.")
                }
                pollFile?.let { AppUtils.replacePollFileName(pollFile, oldImageId, newImageId, true) }
                // The value is re-serialized from the parsed list even when no file name matched.
                answer.value = PollFile.toJson(mutableAnswerValue)
            }
        }
        geoPointPoll.answers =
            mutableListOfAnswers ?: emptyList()
        geoPointPolDao.updatePoll(geoPointPoll)
        geoPointPollWithChanges.changes?.let { geoPointPollChanges ->
            val geoPointPolChangeDao = database.getSettingsDao()
            val answers = geoPointPollChanges.answers
            val oldImageId = StringDecoder.decode(-2093301315857359L) + oldId
            val newImageId = StringDecoder.decode(-2093309905791951L) + newId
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
            // Here, as for the poll, a null answer list is stored as an empty list.
            geoPointPollChanges.answers =
                mutableListOfAnswers ?: emptyList()
            geoPointPolChangeDao.updatePollChanges(geoPointPollChanges)
        }
    }
}
