/*
 * Updates attached file names in a location node poll when an id moves from oldId to newId, then
 * upserts the poll through the status DAO and, if it exists, updates its changes record. Each pass
 * copies the answers, picks the first answer whose value mentions the old id, reads that value as
 * PollFile entries, renames the first file with the old id and writes the serialized list back.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils
import strings.StringDecoder

internal class LocationNodePollAnswersRemap(
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldId: Long,
    private val newId: Long,
): (LocationNodePollExt) -> Unit {
    override fun invoke(pollExt: LocationNodePollExt) {
        // Renames the attached file that still carries the old id so that it uses the new id
        database.getStatusDao().upsertPoll(
            pollExt.locationNodePoll.apply {
                // The copy is shallow, so assigning answer.value alters the answers the poll
                // already holds; a null answer list is stored as empty.
                answers = answers?.toMutableList()?.also {
                    // The dots keep ids apart: with oldId 42, ".42." matches while ".420." does
                    // not. Only the first such answer is changed.
                    it.firstOrNull { a ->
                        a.value?.contains(".$oldId.") == true
                    }?.let { answer ->
                        answer.value?.let { v ->
                            val files = PollFile.fromJson(v)?.toMutableList()
                            // Just the first matching file is renamed, and the call's result is
                            // discarded. A null parse leaves files null for toJson.
                            files?.firstOrNull { f ->
                                f.filename.contains(".$oldId.")
                            }?.let { f ->
                                AppUtils.replacePollFileName(
                                    f,
                                    "${StringDecoder.decode(-2073978257992655L)}$oldId",
                                    "${StringDecoder.decode(-2073986847927247L)}$newId",
                                    true
                                )
                            }
                            // Every file, renamed or not, goes back into the answer.
                            answer.value = PollFile.toJson(files)
                        }
                    }
                } ?: emptyList()
            }
        )
        // Changes are processed the same way and written only when not null.
        pollExt.changes?.let {
            database.getStatusDao().updatePollChanges(
                it.apply {
                    answers = answers?.toMutableList()?.also { ans ->
                        ans.firstOrNull { a ->
                            a.value?.contains(".$oldId.") == true
                        }?.let { answer ->
                            answer.value?.let { v ->
                                val files = PollFile.fromJson(v)?.toMutableList()
                                files?.firstOrNull { f ->
                                    f.filename.contains(".$oldId.")
                                }?.let { f ->
                                    AppUtils.replacePollFileName(
                                        f,
                                        "${StringDecoder.decode(-2073995437861839L)}$oldId",
                                        "${StringDecoder.decode(-2074004027796431L)}$newId",
                                        true
                                    )
                                }
                                answer.value = PollFile.toJson(files)
                            }
                        }
                    } ?: emptyList()
                }
            )
        }
    }
}
