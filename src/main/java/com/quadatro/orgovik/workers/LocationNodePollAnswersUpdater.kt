/*
 * Repoints a location-node poll's file attachments from oldID to newID, both in the poll's answers
 * and in its pending changes when those are present. Each of the two passes looks for the first
 * answer whose value contains the dotted oldID and treats that value as a JSON list of PollFile
 * entries. It renames the first entry whose filename matches, using AppUtils.replacePollFileName,
 * and then stores the re-serialized list in the answer. The status DAO writes the poll through
 * upsertPoll before the changes are handled, and then writes the changes through
 * updatePollChanges.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils
import strings.StringDecoder

/**
 * Renames the first attached poll file whose name contains ".[oldID]." in the poll's answers
 * and in its pending changes, then stores both.
 */
class LocationNodePollAnswersUpdater(val database: AppDatabase, val worker: UploadWorker, val oldID: Long, val newID: Long) : Function1<LocationNodePollExt, Unit> {
    override operator fun invoke(ext: LocationNodePollExt) {
        val nodeDao = database.getStatusDao()
        val locationNodePoll = ext.locationNodePoll
        val answers = locationNodePoll.answers
        // Each pair is a decoded prefix followed by an identifier, so oldID 7 and newID 90 give
        // strings ending in 7 and 90.
        var oldAnsAtt = StringDecoder.decode(-2071976803232719L) + oldID
        var newAnsAtt = StringDecoder.decode(-2071985393167311L) + newID
        val updatedMutableAnswers = answers?.toMutableList()?.apply {
            val updAnsVal = firstOrNull { ans ->
                ans.value?.contains(".${oldID}.") == true
            }
            updAnsVal?.value?.let { jsonPolls ->
                val polls = PollFile.fromJson(jsonPolls)?.toMutableList()?.apply {
                    // Only the first file whose name holds the dotted oldID is renamed. Any other
                    // files in the list are written back unchanged.
                    firstOrNull { pl -> pl.filename.contains(".${oldID}.") }?.let { updPl ->
                        AppUtils.replacePollFileName(updPl, oldAnsAtt, newAnsAtt, true)
                    }
                }
                updAnsVal.value = PollFile.toJson(polls)
            }
        }
        locationNodePoll.answers = updatedMutableAnswers ?: emptyList()
        // The poll is saved before the changes are read, so it keeps its rename even if the
        // changes step throws.
        nodeDao.upsertPoll(locationNodePoll)
        val changes = ext.changes
        if (changes != null) {
            val changesDao = database.getStatusDao()
            val changesAnswers = changes.answers
            oldAnsAtt = StringDecoder.decode(-2071993983101903L) + oldID
            newAnsAtt = StringDecoder.decode(-2072002573036495L) + newID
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
            // A missing answers list on the changes is replaced by an empty list before saving.
            changes.answers = updatedChangesAnswers ?: emptyList()
            changesDao.updatePollChanges(changes)
        }
    }
}
