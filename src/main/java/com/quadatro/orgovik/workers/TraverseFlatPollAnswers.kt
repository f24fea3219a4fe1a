/*
 * Rewrites one file reference tagged with oldID so that it carries newID, first in a flat poll's
 * stored answers and then in its pending changes, and saves each result through the voter DAO. As
 * a Function1, an instance can be passed wherever a (FlatPollExt) -> Unit is expected. The poll's
 * answers are processed and inserted first. The changes run through the same steps on their own
 * answer list, and only when they are present.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.FlatPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName
import strings.StringDecoder

// Points the poll file named after oldID at newID and saves the poll and its changes.
class TraverseFlatPollAnswers (private val database: AppDatabase, private val worker: UploadWorker, private val oldID: Long,
                               private val newID: Long) : Function1<FlatPollExt, Unit>{
    override fun invoke(userData : FlatPollExt) {
        val dao = database.getVoterDao()
        val flatPoll = userData.flatPoll
        val pollAnswers = flatPoll.answers
        // Both patterns are a decoded prefix followed by an id, so they differ only in the number
        // handed to replacePollFileName.
        val stringPattern = StringDecoder.decode(-2085274021981135L) + oldID.toString()
        val newPattern = StringDecoder.decode(-2085282611915727L) + newID.toString()
        val answers = pollAnswers?.toMutableList()

        // Only the first answer whose value holds the id between dots is handled: with oldID 42,
        // "a.42.jpg" matches but "a.420.jpg" does not.
        answers?.find { it.value?.contains(".$oldID.") == true}?.let { answer ->
            answer.value?.let {
                val files = PollFile.fromJson(it)?.toMutableList()
                files?.find { it.filename.contains(".$oldID.") }?.let{
                    replacePollFileName(it,stringPattern,newPattern,true)
                }
                // The value is rebuilt from the parsed list even when no file name matched, so it
                // is re-serialized either way.
                answer.value = PollFile.toJson(files)
            }

        }

        // A null answer list is stored as an empty list.
        flatPoll.answers = answers ?: emptyList()
        dao.insertFlatPoll(flatPoll)
        userData.changes?.let { changes ->

            val dao = database.getVoterDao()
            val changesAnswers = changes.answers
            val stringPattern = StringDecoder.decode(-2085291201850319L) + oldID.toString()
            val newPattern = StringDecoder.decode(-2085299791784911L) + newID.toString()
            val answers = changesAnswers?.toMutableList()

            answers?.find { it.value?.contains(".$oldID.") == true}?.let { answer ->
                answer.value?.let {
                    val files = PollFile.fromJson(it)?.toMutableList()
                    files?.find { it.filename.contains(".$oldID.") }?.let{
                        replacePollFileName(it,stringPattern,newPattern,true)
                    }
                    answer.value = PollFile.toJson(files)
                }

            }

            changes.answers = answers ?: emptyList()
            dao.saveFlatPollChanges(changes)

        }
    }

}
