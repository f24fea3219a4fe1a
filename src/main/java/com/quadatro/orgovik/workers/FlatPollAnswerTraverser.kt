/*
 * Rewrites a flat poll's stored answers so that an attached file name carrying an old numeric id
 * carries a new one. Each call takes one FlatPollExt. It edits the poll's answers and saves the
 * poll, then repeats the same edit on the pending changes, if there are any, and saves those. In
 * each answer list only the first answer, and within it only the first file, whose text holds the
 * old id between dots is rewritten.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.FlatPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName

class FlatPollAnswerTraverser (
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldId: Long,
    private val newId: Long
): (FlatPollExt) -> Unit {
    override fun invoke(ext: FlatPollExt) {
        val dao = database.getVoterDao()

        val flatPoll = ext.flatPoll
        val answers = flatPoll.answers

        // Each prefix is a decoded constant followed by the id, and replacePollFileName gets them
        // as the text to find and its replacement.
        val oldPrefix = strings.StringDecoder.decode(-2075039114914767L) + oldId
        val newPrefix = strings.StringDecoder.decode(-2075047704849359L) + newId

        // Point the file that still refers to the old id at the new id
        val newAnswers = answers?.toMutableList()
        // The dots on both sides make the match exact: with oldId 42, "photo.42.jpg" matches but
        // "photo.142.jpg" does not.
        newAnswers?.find { answer ->
            answer.value?.contains(".$oldId.") == true
        }
            ?.let { answer ->
                answer.value
                    ?.let { value ->
                        val pollFile = PollFile.fromJson(value)?.toMutableList()
                        pollFile?.find {
                            it.filename?.contains(".$oldId.") == true
                        }?.let {
                            replacePollFileName(it, 
                                oldPrefix,
                                newPrefix,
                                true
                            )
                        }
                        // toMutableList copies only the list, so this answer is the same object
                        // the original list holds, and the whole file list is serialized back into
                        // it.
                        answer.value = PollFile.toJson(pollFile)
                    }
            }
        // A null answer list is saved as an empty list.
        flatPoll.answers = newAnswers ?: emptyList()
        dao.insertFlatPoll(flatPoll)

        // Changes are handled only when present, and only after the poll itself has been inserted.
        ext.changes?.also { changes ->
            val changesDao = database.getVoterDao()

            val answers = changes.answers

            val oldPrefix = strings.StringDecoder.decode(-2075056294783951L) + oldId
            val newPrefix = strings.StringDecoder.decode(-2075064884718543L) + newId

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
                                    oldPrefix,
                                    newPrefix,
                                    true
                                )
                            }
                            answer.value = PollFile.toJson(pollFile)
                        }
                }
            changes.answers = newAnswers ?: emptyList()
            changesDao.saveFlatPollChanges(changes)
        }
    }
}
