/*
 * After an id changes from oldID to newID, rewrites the file references in an other poll's answers
 * and, when present, in its pending changes. The poll is processed first and saved with updatePoll
 * on the request DAO. The changes record then goes through the same steps and is saved separately.
 * Both passes find answers by one marker derived from the old id.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName
import strings.StringDecoder

/** Renames the files attached to an other poll's answers from the old id to the new one. */
class OtherPollAnswerUpdater(
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldID: Long,
    private val newID: Long,
) : (OtherPollExt) -> Unit {
    override fun invoke(ext: OtherPollExt) {
        val otherDao = database.getRequestDao()
        val otherPoll = ext.otherPoll
        val answers = otherPoll.answers
        // Marker the old id leaves in stored names: oldID 7 gives ".7.", so a name containing
        // ".17." does not match.
        val substr = buildString { append('.'); append(oldID); append('.') }
        // Patterns handed to replacePollFileName are a decoded prefix plus the old or new id.
        val old = StringDecoder.decode(-2093374330301391L) + oldID
        val new = StringDecoder.decode(-2093382920235983L) + newID

        // Only the first answer whose value holds the marker is changed, and only the first file
        // in it whose name holds the marker.
        val answers2 = answers?.toMutableList()
        answers2?.find { it.value?.contains(substr) == true }?.takeIf { it.value != null }?.also { answer ->
            val pollFiles = PollFile.fromJson(answer.value!!)?.toMutableList()
            pollFiles?.find { it.filename.contains(substr) }?.also { f ->
                replacePollFileName(f, old, new, true)
            }
            // The file list is serialized back into the answer so the renamed PollFile is what
            // gets persisted.
            answer.value = PollFile.toJson(pollFiles)
        }
        // A poll with null answers ends up with an empty list.
        otherPoll.answers = answers2 ?: emptyList()
        otherDao.updatePoll(otherPoll)

        val changes = ext.changes
        // Changes may be null. Otherwise their answers are rewritten the same way with separately
        // decoded patterns and stored with updatePollChanges.
        if (changes != null) {
            val otherDao2 = database.getRequestDao()
            val answers3 = changes.answers
            val old2 = StringDecoder.decode(-2093391510170575L) + oldID
            val new2 = StringDecoder.decode(-2093400100105167L) + newID

            val answers4 = answers3?.toMutableList()
            answers4?.find { it.value?.contains(substr) == true }?.takeIf { it.value != null }?.also { answer ->
                val pollFiles = PollFile.fromJson(answer.value!!)?.toMutableList()
                pollFiles?.find { it.filename.contains(substr) }?.also { f ->
                    replacePollFileName(f, old2, new2, true)
                }
                answer.value = PollFile.toJson(pollFiles)
            }
            changes.answers = answers4 ?: emptyList()
            otherDao2.updatePollChanges(changes)
        }
    }
}
