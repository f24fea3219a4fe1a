/*
 * After an id changes from oldID to newID, rewrites the file references in a location node poll's
 * answers and, when present, in its pending changes. The poll is processed first and saved with
 * upsertPoll on the status DAO. The changes record then goes through the same steps and is saved
 * on its own. Both passes match answers with one marker built from the old id.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName
import strings.StringDecoder

/** Renames the files attached to a location node poll's answers from the old id to the new one. */
class LocationNodePollAnswerUpdater(
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldID: Long,
    private val newID: Long,
) : (LocationNodePollExt) -> Unit {
    override fun invoke(ext: LocationNodePollExt) {
        val nodeDao = database.getStatusDao()
        val locationNodePoll = ext.locationNodePoll
        val answers = locationNodePoll.answers
        // Marker the old id leaves in a stored name: oldID 42 gives ".42.", which does not match
        // ".142.".
        val substr = buildString { append('.'); append(oldID); append('.') }
        // Old and new patterns are a decoded prefix followed by the id, and are passed together to
        // replacePollFileName.
        val old = StringDecoder.decode(-2088817370000335L) + oldID
        val new = StringDecoder.decode(-2088825959934927L) + newID

        // Works on a mutable copy. Only the first answer whose value contains the marker is
        // rewritten, and within it only the first matching file.
        val answers2 = answers?.toMutableList()
        answers2?.find { it.value?.contains(substr) == true }?.takeIf { it.value != null }?.also { answer ->
            val pollFiles = PollFile.fromJson(answer.value!!)?.toMutableList()
            pollFiles?.find { it.filename.contains(substr) }?.also { f ->
                replacePollFileName(f, old, new, true)
            }
            // The answer's JSON is rebuilt from the file list, so the rename made on the PollFile
            // object is what gets stored.
            answer.value = PollFile.toJson(pollFiles)
        }
        // A null answers list is stored as an empty list.
        locationNodePoll.answers = answers2 ?: emptyList()
        nodeDao.upsertPoll(locationNodePoll)

        val changes = ext.changes
        // Changes are optional. When present, their answers get the same single-match rewrite with
        // their own decoded patterns and are saved through updatePollChanges.
        if (changes != null) {
            val nodeDao2 = database.getStatusDao()
            val answers3 = changes.answers
            val old2 = StringDecoder.decode(-2088834549869519L) + oldID
            val new2 = StringDecoder.decode(-2088843139804111L) + newID

            val answers4 = answers3?.toMutableList()
            answers4?.find { it.value?.contains(substr) == true }?.takeIf { it.value != null }?.also { answer ->
                val pollFiles = PollFile.fromJson(answer.value!!)?.toMutableList()
                pollFiles?.find { it.filename.contains(substr) }?.also { f ->
                    replacePollFileName(f, old2, new2, true)
                }
                answer.value = PollFile.toJson(pollFiles)
            }
            changes.answers = answers4 ?: emptyList()
            nodeDao2.updatePollChanges(changes)
        }
    }
}
