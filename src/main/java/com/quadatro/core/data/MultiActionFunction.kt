/*
 * Bundles several RxJava callback roles into one object, where two stored values and an integer
 * selector decide which casts apply and which helper runs. The one-argument apply turns an
 * upstream result into a list, a Flowable or a Single, depending on kind. The Completable
 * subscribe writes to the database, signals the emitter, and in two branches starts upload work.
 * The Observable subscribe, getAsBoolean and the three-argument apply read no kind at all. Because
 * valueA and valueB change meaning with kind, a caller must pass exactly the types the selected
 * branch casts to, or a ClassCastException is thrown.
 */
package com.quadatro.core.data

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.calendar.CalendarRepository
import combiners.StatelessCombiners
import combiners.TaskCombiner
import com.quadatro.calendar.models.Event
import com.quadatro.core.data.model.Content
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.User
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.orgovik.App
import com.quadatro.orgovik.features.analitycs.domain.AnalyticsInteractor
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import com.quadatro.orgovik.features.locations.presentation.viewmodel.GeoTreeViewModel
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModel
import com.quadatro.orgovik.features.scheduler.domain.CalendarState
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.IdMapper
import com.quadatro.orgovik.workers.UploadWorker
import com.test.viewtracker.internal.process.GlobalLayoutForwarder
import content.ContentRepository
import io.reactivex.internal.operators.flowable.FlowableJust
import io.reactivex.internal.operators.single.SingleJust
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import app.locations.LocationHierarchyLoader
import mappers.OtherPollMapper
import mergers.LocationMergers
import polls.OtherPollInteractor
import tasks.SaveOtherPollTask

// One class for several callbacks; [kind] selects which one runs.
class MultiActionFunction(
    val valueA: Any,
    val valueB: Any,
    val kind: Int
) : io.reactivex.functions.BooleanSupplier, io.reactivex.CompletableOnSubscribe, io.reactivex.functions.Function3<Any, Any, Any, Any>, io.reactivex.ObservableOnSubscribe<Any>, io.reactivex.functions.Function<Any, Any> {

    /**
     * Kinds 0 to 6 have their own branches, and every other value reaches the else branch, which
     * expects a LocationHierarchyLoader, a User and a Location.Type.
     */
    override fun apply(
        t: Any,
    ): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val ids = valueA as List<Long>
                @Suppress("UNCHECKED_CAST")
                val loadLoc = valueB as kotlin.jvm.functions.Function1<List<Long>, io.reactivex.Flowable<List<Location>>>
                @Suppress("UNCHECKED_CAST")
                val result1 = t as List<Location>
                // With 2500 ids the chunks are 990, 990 and 520; the first is not loaded here, so
                // t is expected to hold it, and two blocking loads add their rows after t's in
                // chunk order. With 990 or fewer ids nothing is loaded and a copy of t is
                // returned.
                val result2 = mutableListOf<Location>()
                // Load every chunk of 990 ids after the first one and append it to the result.
                ids.chunked(990)
                    .drop(1)
                    .forEach { childrenIds ->
                        loadLoc.invoke(childrenIds).blockingFirst().let { result2.addAll(it) }
                    }
                // The plus operator builds a new list, so neither t nor result2 is changed by the
                // concatenation.
                result1 + result2
            }

            1 -> {
                val prevLevelId = valueA as String
                val interactor = valueB as AnalyticsInteractor
                val result = t as List<Location>
                AnalyticsInteractor.filterAddresses(prevLevelId, interactor, result)
            }

            2 -> {
                val t__ = t as Pair<*, *>
                val thisTarget = valueA as TaskLocationsInteractor
                val fullTask = valueB as FullTask
                @Suppress("UNCHECKED_CAST")
                val tree = t__.second as Iterable<GeoCategoriesTreeObj>
                // The result is a Flowable, not a value: the pair is wrapped as a single-item
                // source, so each emission of points for the task's id and the tree's node ids is
                // combined with that same pair by pairWithPoints.
                io.reactivex.Flowable.combineLatest(
                    FlowableJust(t__),
                    thisTarget.geoPointRepository.getPointsUIByCategory(
                        fullTask.id,
                        tree.map { node -> node.id },
                    ),
                    StatelessCombiners.pairWithPoints
                )
            }

            3 -> {
                val result = t as List<*>
                val state = valueA as GeoTreeViewModel
                val geoTask = valueB as io.reactivex.Single<*>
                GeoTreeViewModel.processFiles(state, geoTask, result)
            }

            // Kinds 3 and 4 differ only in which view model's processFiles receives the list and
            // the Single from valueB.
            4 -> {
                val result = t as List<*>
                val state = valueA as LocationsViewModel
                val locationsTask = valueB as io.reactivex.Single<*>
                LocationsViewModel.processFiles(state, locationsTask, result)
            }

            5 -> {
                val t = t as OtherPollExt
                val fullTask = valueB as FullTask
                val thisTarget = valueA as OtherPollInteractor
                // The local t shadows the parameter after the cast; the poll is zipped with the
                // stored rows found by its otherId and merged by TaskCombiner with selector 6.
                io.reactivex.Single.zip(
                    SingleJust(t),
                    thisTarget.pollDataStore.database.getOtherPollDao().loadByOtherId(t.otherPoll.otherId),
                    TaskCombiner(fullTask, 6)
                )
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val result = t as List<Event>
                val tab = valueA as CalendarRepository
                val state = valueB as CalendarState
                // The value returned by parseTitle is discarded and the same event object is kept,
                // so the list passed to filterVisible has the same events in the same order.
                tab.filterVisible(
                    result.map {
                        tab.parseTitle(it)
                        it
                    },
                    state
                )
            }

            else -> {
                val locLoader = valueA as LocationHierarchyLoader
                val t = t as User

                val loadLoc = valueB as Location.Type
                // topLevel is true only when every loaded location's type is at or above loadLoc
                // and at least one equals it; an empty or null result gives false, because any
                // fails, so the zip branch runs.
                val topLevel = (locLoader.locationsRepository.getLocations(t.locations).blockingGet() ?: emptyList())
                    .let { list -> list.all { it.type.isUpperThanOrEqual(loadLoc) } && list.any { it.type == loadLoc } }
                if (topLevel) {
                    locLoader.locationsRepository.getParentsOfLocation(t.locations)
                } else {
                    val repository = locLoader.locationsRepository
                    val locations = t.locations
                    // Null user locations become an empty list here, and the parents and children
                    // Singles are merged by parentsWithChildren.
                    io.reactivex.Single.zip(
                        repository.getParentsOfLocation(locations ?: emptyList()),
                        repository.getChildLocations(locations ?: emptyList()),
                        LocationMergers.parentsWithChildren
                    )
                }
            }
        }
    }

    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        when (kind) {
            1 -> {
                val thisTarget = valueA as ContentRepository
                val fullTask = valueB as Content

                // A missing answer row is not an error: the emitter completes whether or not a row
                // was found and updated.
                thisTarget.database.getAnswerDao().getById(fullTask.id)
                    ?.let {
                        it.isNew = false
                        thisTarget.database.getAnswerDao().update(it)
                        emitter.onComplete()
                    } ?: emitter.onComplete()
            }

            2 -> {
                val fullTask = valueB as OtherUI
                val thisTarget = valueA as OtherPollInteractor

                val pollDataStore = thisTarget.pollDataStore
                val other = Other(fullTask.id, fullTask.createdBy)
                val poll = OtherPollMapper.toOtherPoll(fullTask)
                // The Other record and the mapped poll are saved inside one database transaction,
                // and only after it returns are the upload workers started.
                pollDataStore.database.runInTransaction(SaveOtherPollTask(pollDataStore, other, poll, 1))

                UploadWorker.startUpload()
                FileUploadWorker.enqueueUpload(App.getInstance().applicationContext)

                emitter.onComplete()
            }

            else -> {
                val fullTask = valueA as GeoPointPollChanges
                val thisTarget = valueB as GeoPointRepository

                try {
                    // The id is rewritten through IdMapper on the passed object before the save,
                    // so the caller's GeoPointPollChanges holds the mapped id afterwards.
                    fullTask.geoPointId = IdMapper.toGeoPointId(fullTask.geoPointId)
                    thisTarget.database.runInTransaction(
                        com.quadatro.core.data.GeoPointPollChangesSaver(
                            thisTarget,
                            fullTask
                        )
                    )
                } catch (e: Exception) {
                    // Exceptions from the mapping or the transaction are sent to onError rather
                    // than thrown out of subscribe.
                    emitter.onError(e)
                }
                emitter.onComplete()
                UploadWorker.startUpload()
                FileUploadWorker.enqueueUpload(App.getInstance().applicationContext)
            }
        }
    }

    /**
     * The listener is attached only when the fragment has a view whose tree observer is alive;
     * otherwise nothing is added and the Observable stays silent.
     */
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any>) {
        val fragment = valueA as Fragment

        @Suppress("UNCHECKED_CAST")
        val emptyListener = valueB as Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>

        emitter.let { emmiter ->
            if (fragment.view?.viewTreeObserver?.isAlive == true) {
                // The new forwarder is written into the Ref from valueB, so code sharing that Ref
                // can reach the same listener instance.
                emptyListener.element = GlobalLayoutForwarder(emmiter)
                fragment.view?.viewTreeObserver?.addOnGlobalLayoutListener(emptyListener.element)
            }
        }
    }

    override fun getAsBoolean(): Boolean {
        val time = valueA as AtomicLong

        val retryCount = valueB as AtomicInteger
        // Each call raises the shared counter before comparing, so with time 120 the thresholds
        // are 50, 100 and 150, and the third call is the first to return true.
        val sleep = retryCount.incrementAndGet() * 50L
        return time.get() <= sleep
    }

    override fun apply(t1: Any, t2: Any, t3: Any): Any {

        // The Single from valueA and the interactor from valueB are passed through with the three
        // lists in argument order.
        return TreeInterractor.markAvailableNodes(
            valueA as io.reactivex.Single<*>,
            valueB as TreeInterractor,
            t1 as List<*>,
            t2 as List<*>,
            t3 as List<*>,
        )

    }
}
