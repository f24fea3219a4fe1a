package com.quadatro.orgovik.features.reportingtable.domain

import app.dispatch2.MultiFunctionAdapter
import app.dispatch2.ScreenMappers
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.MappingStep
import com.quadatro.core.data.RepositoryMapper
import com.quadatro.core.data.db.VoterDao
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.VoterExt
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import org.reactivestreams.Publisher

/*
 * The summary table's reads and stream steps, under the names the summary table calls them by.
 */

/** The task with its columns, as the summary rows are built against it. */
fun DataRepository.observeTaskData(taskId: Long): Flowable<FullTask> = getFullTask(taskId)

/** The flats of a house, each with its poll in the task. */
fun DataRepository.observeLocationData(taskId: Long, houseId: Long): Flowable<List<FlatUI>> =
    watchFlatsForHouse(taskId, houseId)

/** The voters working at one organisation (a leaf of the organisation tree). */
fun VoterDao.getOrgUsersForLeaf(organizationId: Long): Flowable<List<VoterExt>> =
    allVoters().map { voters -> voters.filter { it.merged.workplaceId == organizationId } }

/** A house's flats one by one. */
val MappingStep.Companion.LOCATION_DATA_STEP: Function<List<FlatUI>, Publisher<FlatUI>>
    get() = Function { flats -> Flowable.fromIterable(flats) }

/** The sorted rows as they are (the sort itself is the step before). */
val RepositoryMapper.Companion.SORTED_ROWS_STEP: Function<List<Any>, List<Any>>
    get() = Function { rows -> rows }

/** A value and what was found for it, as a pair. */
val ScreenMappers.Companion.pairWrapper: BiFunction<Any, Any, Pair<Any, Any>>
    get() = BiFunction { first, second -> Pair(first, second) }

/** A node, its voters and its flats, as a triple (the summary row builder reads it so). */
val MultiFunctionAdapter.Companion.INSTANCE_14: Function3<Any, Any, Any, Triple<Any, Any, Any>>
    get() = Function3 { node, voters, flats -> Triple(node, voters, flats) }
