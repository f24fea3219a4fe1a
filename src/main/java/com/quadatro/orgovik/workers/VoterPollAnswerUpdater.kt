/*
 * After an id changes from oldID to newID, rewrites the file references in a voter poll's answers
 * and, when present, in its pending changes. The poll is handled first and written with
 * insertVoterPoll on the flat DAO. The changes record then takes the same steps and is written
 * with updateVoterPollChange. Both passes share one marker derived from the old id.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName
import strings.StringDecoder

/** Renames the files attached to a voter poll's answers from the old id to the new one. */
class VoterPollAnswerUpdater(
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldID: Long,
    private val newID: Long,
) : (VoterPollExt) -> Unit {
    override fun invoke(ext: VoterPollExt) {
        val voterDao = database.getFlatDao()
        val voterPoll = ext.voterPoll
        val answers = voterPoll.answers
        // Dot-wrapped old id, for example oldID 305 gives ".305.", so ".1305." is not matched.
        val substr = buildString { append('.'); append(oldID); append('.') }
        // Each pattern is a decoded prefix joined to the id, and both are given to
        // replacePollFileName.
        val old = StringDecoder.decode(-2085651979103183L) + oldID
        val new = StringDecoder.decode(-2085660569037775L) + newID

        // The copy is edited in place. The first answer containing the marker is the only one
        // changed, and in it only the first file whose name contains the marker.
        val answers2 = answers?.toMutableList()
        answers2?.find { it.value?.contains(substr) == true }?.takeIf { it.value != null }?.also { answer ->
            val pollFiles = PollFile.fromJson(answer.value!!)?.toMutableList()
            pollFiles?.find { it.filename.contains(substr) }?.also { f ->
                replacePollFileName(f, old, new, true)
            }
            // Re-serializing the list writes the renamed file back into the answer value.
            answer.value = PollFile.toJson(pollFiles)
        }
        // Null answers are replaced by an empty list before saving.
        voterPoll.answers = answers2 ?: emptyList()
        voterDao.insertVoterPoll(voterPoll)

        val changes = ext.changes
        // Without changes nothing more happens. Otherwise their answers get the same one-match
        // rewrite with their own decoded patterns.
        if (changes != null) {
            val voterDao2 = database.getFlatDao()
            val answers3 = changes.answers
            val old2 = StringDecoder.decode(-2085669158972367L) + oldID
            val new2 = StringDecoder.decode(-2085677748906959L) + newID

            val answers4 = answers3?.toMutableList()
            answers4?.find { it.value?.contains(substr) == true }?.takeIf { it.value != null }?.also { answer ->
                val pollFiles = PollFile.fromJson(answer.value!!)?.toMutableList()
                pollFiles?.find { it.filename.contains(substr) }?.also { f ->
                    replacePollFileName(f, old2, new2, true)
                }
                answer.value = PollFile.toJson(pollFiles)
            }
            changes.answers = answers4 ?: emptyList()
            voterDao2.updateVoterPollChange(changes)
        }
    }
}
