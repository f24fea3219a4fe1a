/*
 * Acts as a one-argument RxJava function whose behaviour depends on dispatchId, with a fixed task.
 * With id 0 and a TaskLocationsInteractor, it wraps the incoming list in a Single built by
 * PollsOnSubscribe, then chains PollCategoryMapper id 0, which stores missing categories, and
 * PollsDispatcher. Any other id takes the triples from LocationsDispatcher id 1 for a
 * MapInterractor, loads the points of that triple's location node, and hands them with the key and
 * columns to LocationRowsDispatcher.
 */
package com.quadatro.orgovik.features.locations.domain

import com.quadatro.core.data.DataDispatcher
import com.quadatro.core.data.DataFunctions
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.features.locationsMap.domain.LocationRowsDispatcher
import com.quadatro.orgovik.features.locationsMap.domain.MapInterractor

import io.reactivex.internal.operators.flowable.n_2
import io.reactivex.internal.operators.flowable.y
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.g_2

import io.reactivex.functions.Function

class TaskLocationsLoader(
    val owner: Any,
    val task: FullTask,
    val dispatchId: Int
) : Function<Any, Any> {

    override fun apply(o: Any): Any = when (dispatchId) {
        0 -> with(owner as TaskLocationsInteractor) {
            val list = o as List<*>
            val create = SingleCreate(PollsOnSubscribe(list, this, task))
            val categoriesSaved = g_2(create, PollCategoryMapper(this, task, 0))
            g_2(categoriesSaved, PollsDispatcher(this, task, 0))
        }

        else -> with(owner as MapInterractor) {
            // The triple's key, node and column list appear in the order LocationsDispatcher id 1
            // builds them.
            val triple = o as Triple<*, *, *>
            val first = triple.first as String
            val second = triple.second as LocationsTreeObj
            val third = triple.third as List<*>
            val id = task.id
            // Points are observed by the task's id together with the node's id, so each location
            // node gets its own stream.
            val points = pointsSource.observePoints(id, second.id)
                .u(1L)
                .i(DataFunctions.POINTS_HANDLER)
                .j(DataDispatcher(this, id, 4))
            val single = y(points)
            n_2(single.r(), LocationRowsDispatcher(this, task, first, third))
        }
    }
}
