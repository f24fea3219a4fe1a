/*
 * Swaps oldID for newID in the one matching file name inside a voter poll's answers and, when
 * present, inside its pending changes, persisting both through getFlatDao. An instance acts as a
 * (VoterPollExt) -> Unit callback. The voter poll is inserted first. The changes repeat the same
 * search, rename and JSON rewrite on their own answer list before updateVoterPollChange saves
 * them.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName
import strings.StringDecoder

// Points the poll file named after oldID at newID and saves the poll and its changes.
class TraverseVoterPollAnswers (private val database: AppDatabase, private val worker: UploadWorker, private val oldID: Long,
                                private val newID: Long) : Function1<VoterPollExt, Unit>{
    override fun invoke(userData : VoterPollExt) {
        val dao = database.getFlatDao()
        val voterPoll = userData.voterPoll
        val pollAnswers = voterPoll.answers
        val stringPattern = StringDecoder.decode(-2110373810858959L) + oldID.toString()
        val newPattern = StringDecoder.decode(-2110382400793551L) + newID.toString()
        val answers = pollAnswers?.toMutableList()

        // The match needs the id wrapped in dots, so with oldID 7 the value ".7." qualifies but
        // ".17." does not, and only the first matching answer is processed.
        answers?.find { it.value?.contains(".$oldID.") == true}?.let { answer ->
            answer.value?.let {
                val files = PollFile.fromJson(it)?.toMutableList()
                files?.find { it.filename.contains(".$oldID.") }?.let{
                    replacePollFileName(it,stringPattern,newPattern,true)
                }
                // The answer's JSON is replaced with the re-serialized list whether or not a file
                // was renamed.
                answer.value = PollFile.toJson(files)
            }

        }

        // A null answer list becomes an empty list before the insert.
        voterPoll.answers = answers ?: emptyList()
        dao.insertVoterPoll(voterPoll)
        userData.changes?.let { changes ->

            val dao = database.getFlatDao()
            val changesAnswers = changes.answers
            val stringPattern = StringDecoder.decode(-2110390990728143L) + oldID.toString()
            val newPattern = StringDecoder.decode(-2110399580662735L) + newID.toString()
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
            // The changes are saved separately from the voter poll, after it has already been
            // inserted.
            dao.updateVoterPollChange(changes)

        }
    }

}
