/*
 * Updates a voter poll's answers so that an attached file name refers to a new numeric id instead
 * of an old one. Each call takes one VoterPollExt. It edits and inserts the voter poll first,
 * then, if the extension carries changes, applies the identical edit to their answers and saves
 * them. In each list only the first answer, and within it only the first file, whose text holds
 * the old id between dots is changed.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName

class VoterPollAnswerTraverser (
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldId: Long,
    private val newId: Long
): (VoterPollExt) -> Unit {
    override fun invoke(ext: VoterPollExt) {
        val dao = database.getFlatDao()

        val voterPoll = ext.voterPoll
        val answers = voterPoll.answers

        // The prefixes join a decoded constant to each id, and replacePollFileName swaps the first
        // for the second.
        val oldPrefix = strings.StringDecoder.decode(-2046009430961103L) + oldId
        val newPrefix = strings.StringDecoder.decode(-2046018020895695L) + newId

        // Point the file that still refers to the old id at the new id
        val newAnswers = answers?.toMutableList()
        // Dots around the id keep, for oldId 5, "doc.5.pdf" as a match and "doc.55.pdf" out.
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
                        // The copied list shares its answer objects with the original, so this
                        // write also changes the answer in the original list, and it holds the
                        // full re-serialized file list.
                        answer.value = PollFile.toJson(pollFile)
                    }
            }
        // If the poll had no answers, an empty list is stored.
        voterPoll.answers = newAnswers ?: emptyList()
        dao.insertVoterPoll(voterPoll)

        // This step runs only when changes exist, and always after the poll insert.
        ext.changes?.also { changes ->
            val changesDao = database.getFlatDao()

            val answers = changes.answers

            val oldPrefix = strings.StringDecoder.decode(-2046026610830287L) + oldId
            val newPrefix = strings.StringDecoder.decode(-2046035200764879L) + newId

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
            changesDao.updateVoterPollChange(changes)
        }
    }
}
