/*
 * Keeps a flat poll's attachment references in step with a file whose identifier changes from
 * oldID to newID. invoke makes the same pass twice, first over the poll's answers and then, if
 * there are any, over its pending changes. Each pass finds the first answer whose value holds the
 * dotted oldID, parses that value as a PollFile JSON list, renames the first matching file through
 * AppUtils.replacePollFileName, and writes the list back into the answer. Both records go through
 * the voter DAO, and the poll is saved before the changes are read.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.FlatPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils
import strings.StringDecoder

/**
 * Renames the first attached poll file whose name contains ".[oldID]." in the poll's answers
 * and in its pending changes, then stores both.
 */
class FlatPollAnswersUpdater(val database: AppDatabase, val worker: UploadWorker, val oldID: Long, val newID: Long) : Function1<FlatPollExt, Unit> {
    override operator fun invoke(ext: FlatPollExt) {
        val flatDao = database.getVoterDao()
        val flatPoll = ext.flatPoll
        val answers = flatPoll.answers
        // The search and replacement strings are a decoded prefix with the identifier appended, so
        // oldID 5 and newID 42 give strings ending in 5 and 42.
        var oldAnsAtt = StringDecoder.decode(-2110494069943247L) + oldID
        var newAnsAtt = StringDecoder.decode(-2110502659877839L) + newID
        val updatedMutableAnswers = answers?.toMutableList()?.apply {
            // The dots on both sides keep oldID 5 from matching a name such as "a.15.jpg". Only
            // the first matching answer is edited.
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
        // A null answers list is stored as an empty list, not as null.
        flatPoll.answers = updatedMutableAnswers ?: emptyList()
        flatDao.insertFlatPoll(flatPoll)
        val changes = ext.changes
        if (changes != null) {
            val changesDao = database.getVoterDao()
            val changesAnswers = changes.answers
            // The changes get prefixes decoded from encoded values that differ from the ones used
            // for the poll.
            oldAnsAtt = StringDecoder.decode(-2110511249812431L) + oldID
            newAnsAtt = StringDecoder.decode(-2110519839747023L) + newID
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
            changesDao.saveFlatPollChanges(changes)
        }
    }
}
