package com.quadatro.orgovik.features.locations.presentation.viewmodel

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.HousePageRequest
import com.quadatro.core.data.PageCounter
import com.quadatro.core.data.PageItemsFunction
import com.quadatro.core.data.PageStopCondition
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.FlatUI
import com.quadatro.orgovik.features.locations.presentation.view.persistPages
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/** The step before adding flats to a house: its rows are loaded first when none are stored. */
typealias TaskOnSubscribe = LoadTreeOnSubscribe

/** Steps of LocationsViewModel.syncFlats; kind 1: the house's flats as stored now, as they are. */
class LocationsFunctions(private val viewModel: LocationsViewModel, private val kind: Int) :
    Function<List<FlatUI>, List<FlatUI>> {
    override fun apply(flats: List<FlatUI>): List<FlatUI> = flats
}

/**
 * Fetches the house's rows of the task from the server, page by page, and stores them; gives the
 * stored rows as survey subjects. recursive is the caller's delivering-task flag; the rows are
 * fetched alike for both.
 */
class SyncFlatMapper(
    val recursive: Boolean,
    private val viewModel: LocationsViewModel,
    private val taskId: Long,
    private val houseId: Long
) : Function<List<FlatUI>, Single<List<BaseSurveySubject>>> {
    override fun apply(stored: List<FlatUI>): Single<List<BaseSurveySubject>> {
        val repository = viewModel.dataRepository
        val pageIndex = AtomicInteger(0)
        val totalCount = AtomicLong(0L)
        val pages = Single.create(HousePageRequest(repository, taskId, houseId, pageIndex))
            .doOnSuccess(PageCounter(totalCount, 0))
            .repeatUntil(PageStopCondition(totalCount, pageIndex, 0))
            .map(PageItemsFunction.INSTANCE)
        return DataRepository.persistPages(pages, repository.database, taskId, houseId)
            .toList()
            .map { lists -> lists.flatten() }
    }
}

/** kind 0: of the stored subjects, those with answers (only they can name files to fetch). */
class LocationsMappers(private val viewModel: LocationsViewModel, private val kind: Int) :
    Function<List<BaseSurveySubject>, List<BaseSurveySubject>> {
    override fun apply(subjects: List<BaseSurveySubject>): List<BaseSurveySubject> =
        subjects.filter { it.answers.isNotEmpty() }
}

/** After a house's sync: its cached flat list goes, so the screen reads the stored rows again. */
class SyncCompleteAction(private val viewModel: LocationsViewModel, private val houseId: Long) : Action {
    override fun run() {
        viewModel.flatsByHouse.remove(houseId)
    }
}
