package com.quadatro.orgovik.features.polls.presentation.view

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.db.LocationNodeDao
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll
import io.reactivex.Flowable
import io.reactivex.Single

/** The location nodes' table. */
fun AppDatabase.locationNodeDao(): LocationNodeDao = getLocationNodeDao()

/**
 * The poll of task [taskId] for the location node [nodeId]; a node the task has not polled yet
 * gets a new poll without answers.
 */
fun LocationNodeDao.getNode(taskId: Long, nodeId: Long): Single<LocationNodePollExt> = Single.fromCallable {
    getPollExt(nodeId, taskId) ?: LocationNodePollExt().apply {
        locationNodePoll = LocationNodePoll(0L, nodeId, taskId, emptyList())
    }
}

/** The flats of the house [houseId] with their polls of task [taskId], kept current. */
fun DataRepository.fetchFlats(taskId: Long, houseId: Long): Flowable<List<FlatUI>> =
    watchFlatsForHouse(taskId, houseId)
