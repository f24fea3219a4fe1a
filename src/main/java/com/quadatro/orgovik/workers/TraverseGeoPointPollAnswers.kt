/*
 * Renames the file reference carrying oldID to carry newID, in a geo point poll's answers and then
 * in its optional changes, and writes each back through the geo point poll DAO. An instance serves
 * as a (GeoPointPollExt) -> Unit callback. The poll is updated before its changes are looked at.
 * The changes go through an identical find, rename and re-serialize pass on their own answers.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName
import strings.StringDecoder

// Points the poll file named after oldID at newID and saves the poll and its changes.
class TraverseGeoPointPollAnswers(private val database: AppDatabase, private val worker: UploadWorker, private val oldID: Long,
                                  private val newID: Long) : Function1<GeoPointPollExt, Unit>{
    override fun invoke(userData: GeoPointPollExt){
        val dao = database.getGeoPointPollDao()

        val geoPointPoll = userData.geoPointPoll
        val pollAnswers = geoPointPoll.answers
        val stringPattern = StringDecoder.decode(-2110713113275343L) + oldID.toString()
        val newPattern = StringDecoder.decode(-2110721703209935L) + newID.toString()
        val answers = pollAnswers?.toMutableList()

        // Only the first answer whose value contains the dotted id, such as ".42." for oldID 42,
        // is touched; later matches stay as they were.
        answers?.find { it.value?.contains(".$oldID.") == true}?.let { answer ->
            answer.value?.let {
                val files = PollFile.fromJson(it)?.toMutableList()
                // Within that answer only the first PollFile whose filename holds the dotted id is
                // renamed; any others keep their names.
                files?.find { it.filename.contains(".$oldID.") }?.let{
                    replacePollFileName(it,stringPattern,newPattern,true)
                }
                answer.value = PollFile.toJson(files)
            }

        }

        // Answers that were null are saved as an empty list rather than null.
        geoPointPoll.answers = answers ?: emptyList()
        dao.updatePoll(geoPointPoll)
        // This block runs only when changes exist and only after the poll itself has been updated.
        userData.changes?.let { changes ->

            val dao = database.getGeoPointPollDao()
            val changesAnswers = changes.answers
            val stringPattern = StringDecoder.decode(-2110730293144527L) + oldID.toString()
            val newPattern = StringDecoder.decode(-2110738883079119L) + newID.toString()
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
            dao.updatePollChanges(changes)

        }
    }

}
