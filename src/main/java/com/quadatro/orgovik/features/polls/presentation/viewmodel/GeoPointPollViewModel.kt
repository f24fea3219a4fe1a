package com.quadatro.orgovik.features.polls.presentation.viewmodel

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges
import com.quadatro.orgovik.workers.UploadWorker
import io.reactivex.Completable
import io.reactivex.Maybe
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.territories.data.GeoPointRepository

class GeoPointPollViewModel(
    private val dataRepository: DataRepository,
    private val geoPointRepository: GeoPointRepository,
    private val mediaRepository: MediaRepository
) : BasePollViewModel<GeoPointUI>(mediaRepository) {

    /**
     * Starts at -1 before any geo point id is assigned, so that value stands for no selection.
     */
    var selectedGeoPointId: Long = -1

    /** The points picked on the map. */
    val selectedPoints: io.reactivex.subjects.Subject<GeoPointUI> = io.reactivex.subjects.PublishSubject.create()

    /**
     * Loads the selected geo point with its poll of the task into the subject, then gives the
     * task (whose columns the poll asks). Nothing when the point is not stored.
     */
    fun fetchAnswers(): Maybe<FullTask> =
        geoPointRepository.getPointsUI(task.id, listOf(selectedGeoPointId))
            .firstElement()
            .flatMap { points -> points.firstOrNull()?.let { Maybe.just(it) } ?: Maybe.empty() }
            .doOnSuccess { subjectHolder.onNext(it) }
            .map { task }

    /**
     * Stores the point's answers as its poll of task [taskId] and as pending changes, uploads the
     * media the answers name, and asks for an upload of the changes.
     */
    fun saveAnswers(taskId: Long): Completable {
        val point = subjectHolder.value ?: return Completable.complete()
        return mediaRepository.uploadAllFiles()
            .andThen(Completable.fromAction {
                val dao = geoPointRepository.database.getGeoPointPollDao()
                dao.insertPoll(GeoPointPoll(point.pollId, point.id, taskId, point.answers))
                dao.insertPollChanges(GeoPointPollChanges(point.pollId, point.id, taskId, point.answers))
                UploadWorker.requestUpload()
            })
    }
}
