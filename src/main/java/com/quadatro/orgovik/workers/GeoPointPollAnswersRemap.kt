/*
 * Rewrites attached file names in a geo point poll after an id changes from oldId to newId, then
 * saves the poll and, if present, its changes record. Each pass copies the answer list, takes the
 * first answer mentioning the old id, parses its value as PollFile entries, renames the first
 * matching file and stores the serialized list back.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils
import strings.StringDecoder

internal class GeoPointPollAnswersRemap(
    private val database: AppDatabase,
    private val worker: UploadWorker,
    private val oldId: Long,
    private val newId: Long,
): (GeoPointPollExt) -> Unit {
    override fun invoke(pollExt: GeoPointPollExt) {
        // Renames the attached file that still carries the old id so that it uses the new id
        database.getSettingsDao().updatePoll(
            pollExt.geoPointPoll.apply {
                // toMutableList copies the list but not the answers, so setting answer.value
                // changes the answers the poll holds; a null list is saved as empty.
                answers = answers?.toMutableList()?.also {
                    // Dots bound the id: with oldId 42, ".42." matches but ".420." does not. Only
                    // the first matching answer is touched.
                    it.firstOrNull { a ->
                        a.value?.contains(".$oldId.") == true
                    }?.let { answer ->
                        answer.value?.let { v ->
                            val files = PollFile.fromJson(v)?.toMutableList()
                            // Only the first matching file is renamed, and the call's return value
                            // is ignored. If parsing yields null, toJson receives null.
                            files?.firstOrNull { f ->
                                f.filename.contains(".$oldId.")
                            }?.let { f ->
                                AppUtils.replacePollFileName(
                                    f,
                                    "${StringDecoder.decode(-2070980370820047L)}$oldId",
                                    "${StringDecoder.decode(-2070988960754639L)}$newId",
                                    true
                                )
                            }
                            // All files, renamed or not, are serialized back.
                            answer.value = PollFile.toJson(files)
                        }
                    }
                } ?: emptyList()
            }
        )
        // The changes record gets the same pass and is saved only when present.
        pollExt.changes?.let {
            database.getSettingsDao().updatePollChanges(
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
                                        "${StringDecoder.decode(-2070997550689231L)}$oldId",
                                        "${StringDecoder.decode(-2071006140623823L)}$newId",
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
