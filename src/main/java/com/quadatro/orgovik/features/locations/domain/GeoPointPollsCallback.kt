package com.quadatro.orgovik.features.locations.domain

import com.quadatro.core.data.mapper.hashIdPair
import com.quadatro.core.data.mapper.mapAnswers
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import app.dispatch.RepositoryTask
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlin.math.abs

class GeoPointPollsCallback(
    private val taskDtos: List<TaskDataDto>,
    private val dependencies: TaskLocationsInteractor,
    private val fullTask: FullTask
) : SingleOnSubscribe<List<GeoPointPoll>> {
    /**
     * Builds one poll per DTO in input order. A DTO with null other gets an empty answer list.
     */
    override fun subscribe(emitter: SingleEmitter<List<GeoPointPoll>>) {
        val result: MutableList<GeoPointPoll> = ArrayList(taskDtos.size)
        taskDtos.forEachIndexed { _: Int, geoPointTask: TaskDataDto ->
            val polls = geoPointTask.other?.let { tdo ->
                mapAnswers(
                    taskData = tdo,
                    taskId = fullTask.id,
                    objectId = geoPointTask.id,
                )
            }.orEmpty()
            // The id is derived from the task and object ids, so rebuilding the same pair gives
            // the same id.
            val poll = GeoPointPoll(
                id = abs(hashIdPair(
                    taskId = fullTask.id,
                    objectId = geoPointTask.id
                )),
                objectId = geoPointTask.id,
                taskId = fullTask.id,
                pollAnswers = polls
            )
            result.add(poll)
        }
        val repository = dependencies.geoPointRepository
        // Polls are stored before success is emitted. If the transaction throws, onSuccess is
        // never reached.
        repository.db.runInTransaction(RepositoryTask(result, repository, 3))
        emitter.onSuccess(result)
    }
}
