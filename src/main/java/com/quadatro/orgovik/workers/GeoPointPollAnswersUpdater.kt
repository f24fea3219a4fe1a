/*
 * Updates a geo-point poll's stored answers when an attached file's identifier changes from oldID
 * to newID, and does the same for the poll's pending changes if they exist. For each answers list,
 * invoke takes the first answer whose value contains the dotted oldID and parses that value into
 * PollFile entries. It renames the first entry whose filename matches, using
 * AppUtils.replacePollFileName, and serializes the entries back into the answer. The settings DAO
 * stores the poll first, through updatePoll, and then the changes, through updatePollChanges.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils
import strings.StringDecoder

/**
 * Renames the first attached poll file whose name contains ".[oldID]." in the poll's answers
 * and in its pending changes, then stores both.
 */
class GeoPointPollAnswersUpdater(val database: AppDatabase, val worker: UploadWorker, val oldID: Long, val newID: Long) : Function1<GeoPointPollExt, Unit> {
    override operator fun invoke(ext: GeoPointPollExt) {
        val geoDao = database.getSettingsDao()
        val geoPointPoll = ext.geoPointPoll
        val answers = geoPointPoll.answers
        var oldAnsAtt = StringDecoder.decode(-2079694859463631L) + oldID
        var newAnsAtt = StringDecoder.decode(-2079703449398223L) + newID
        // The block edits a mutable copy, and the poll only sees the result through the assignment
        // that follows the block.
        val updatedMutableAnswers = answers?.toMutableList()?.apply {
            val updAnsVal = firstOrNull { ans ->
                ans.value?.contains(".${oldID}.") == true
            }
            updAnsVal?.value?.let { jsonPolls ->
                val polls = PollFile.fromJson(jsonPolls)?.toMutableList()?.apply {
                    firstOrNull { pl -> pl.filename.contains(".${oldID}.") }?.let { updPl ->
                        AppUtils.replacePollFileName(updPl, oldAnsAtt, newAnsAtt, true)
                    }
                }
                // The answer's value is rewritten even when fromJson returned null, and in that
                // case toJson is passed null.
                updAnsVal.value = PollFile.toJson(polls)
            }
        }
        // If the poll had no answers list, an empty list is written back in its place.
        geoPointPoll.answers = updatedMutableAnswers ?: emptyList()
        geoDao.updatePoll(geoPointPoll)
        val changes = ext.changes
        if (changes != null) {
            val changesDao = database.getSettingsDao()
            val changesAnswers = changes.answers
            // The changes use their own decoded prefixes, which come from different encoded values
            // than the poll's.
            oldAnsAtt = StringDecoder.decode(-2079712039332815L) + oldID
            newAnsAtt = StringDecoder.decode(-2079720629267407L) + newID
            val updatedChangesAnswers = changesAnswers?.toMutableList()?.apply {
                val updAnsVal = firstOrNull { ans ->
                    ans.value?.contains(".${oldID}.") == true
                }
                updAnsVal?.value?.let { jsonPolls ->
                    val polls = PollFile.fromJson(jsonPolls)?.toMutableList()?.apply {
                        firstOrNull { pl -> pl.filename.contains(".${oldID}.") }?.let { updPl ->
                            AppUtils.replacePollFileName(updPl, oldAnsAtt, newAnsAtt, true)
                        }
                    }
                    updAnsVal.value = PollFile.toJson(polls)
                }
            }
            changes.answers = updatedChangesAnswers ?: emptyList()
            changesDao.updatePollChanges(changes)
        }
    }
}
