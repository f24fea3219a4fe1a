/*
 * Moves the file references in an other-poll record from an old numeric id to a new one. Each call
 * takes one OtherPollExt. It rewrites the poll's answers, updates the poll through the other-poll
 * DAO, and then does the same for the attached changes when they are not null. Per answer list at
 * most one answer is edited, the first whose value contains the old id between dots, and inside it
 * at most one file.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName

class OtherPollAnswerTraverser (
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldId: Long,
    private val newId: Long
): (OtherPollExt) -> Unit {
    override fun invoke(ext: OtherPollExt) {
        val dao = database.getOtherPollDao()

        val otherPoll = ext.otherPoll
        val answers = otherPoll.answers

        // Both prefixes are a decoded constant with the id appended, used as the search and
        // replacement text for the file name.
        val oldPrefix = strings.StringDecoder.decode(-2075313992821711L) + oldId
        val newPrefix = strings.StringDecoder.decode(-2075322582756303L) + newId

        // Point the file that still refers to the old id at the new id
        val newAnswers = answers?.toMutableList()
        // Wrapping the id in dots avoids partial hits: for oldId 7, "a.7.png" matches while
        // "a.17.png" does not.
        newAnswers?.find { answer ->
            answer.value?.contains(".$oldId.") == true
        }
            ?.let { answer ->
                answer.value
                    ?.let { value ->
                        val pollFile = PollFile.fromJson(value)?.toMutableList()
                        // Only the first file in the parsed list is renamed, even if several names
                        // carry the id.
                        pollFile?.find {
                            it.filename?.contains(".$oldId.") == true
                        }?.let {
                            replacePollFileName(it, 
                                oldPrefix, newPrefix, true
                            )
                        }
                        // The parsed list is serialized back whether or not a file was renamed.
                        answer.value = PollFile.toJson(pollFile)
                    }
            }
        // When answers are null, an empty list is written instead.
        otherPoll.answers = newAnswers ?: emptyList()
        dao.updatePoll(otherPoll)

        ext.changes?.also { changes ->
            val changesDao = database.getOtherPollDao()

            val answers = changes.answers

            val oldPrefix = strings.StringDecoder.decode(-2075331172690895L) + oldId
            val newPrefix = strings.StringDecoder.decode(-2075339762625487L) + newId

            val newAnswers = answers?.toMutableList()
            newAnswers?.find { answer ->
                answer.value?.contains(
                    ".$oldId.") == true
            }
                ?.let { answer ->
                    answer.value
                        ?.let { value ->
                            val pollFile = PollFile.fromJson(value)?.toMutableList()
                            pollFile?.find {
                                it.filename?.contains(".$oldId.") == true
                            }?.let {
                                replacePollFileName(it, 
                                    oldPrefix, newPrefix, true
                                )
                            }
                            answer.value = PollFile.toJson(pollFile)
                        }
                }
            changes.answers = newAnswers ?: emptyList()
            // Changes are saved separately from the poll, and only after the poll update above.
            changesDao.updatePollChanges(changes)
        }
    }
}
