/*
 * Builds one GeoPointPoll per task DTO when the Single is subscribed. Each poll carries the DTO's
 * mapped answers and an id derived from the full task id and the DTO id. All polls are then
 * inserted through the geo point poll DAO in one database transaction, and the list is emitted
 * afterwards.
 */
package com.quadatro.orgovik.features.locations.domain

import com.quadatro.core.data.mapper.hashIdPair
import com.quadatro.core.data.mapper.mapAnswers
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlin.math.abs

class GeoPointPollsCallback(
    private val taskDtos: List<TaskDataDto>,
    private val dependencies: TaskLocationsInteractor,
    private val fullTask: FullTask
) : SingleOnSubscribe<List<GeoPointPoll>> {
    override fun subscribe(emitter: SingleEmitter<List<GeoPointPoll>>) {
        val result: MutableList<GeoPointPoll> = ArrayList(taskDtos.size)
        // A DTO whose other field is null still yields a poll, with an empty answer list.
        taskDtos.forEachIndexed { _: Int, geoPointTask: TaskDataDto ->
            val polls = geoPointTask.other?.let { tdo ->
                tdo.mapAnswers(
                    taskId = fullTask.id,
                    serverId = geoPointTask.id,
                )
            }.orEmpty()
            val poll = GeoPointPoll(
                id = abs(hashIdPair(
                    o1 = fullTask.id,
                    o2 = geoPointTask.id
                )),
                geoPointId = geoPointTask.id,
                taskId = fullTask.id,
                answers = polls
            )
            result.add(poll)
        }
        val repository = dependencies.geoPointRepository
        // Grouping the inserts in one transaction means the emitter gets the list only after every
        // insert has run.
        repository.database.runInTransaction { result.forEach { repository.database.geoPointPollDao().insertPoll(it) } }
        emitter.onSuccess(result)
    }
}
