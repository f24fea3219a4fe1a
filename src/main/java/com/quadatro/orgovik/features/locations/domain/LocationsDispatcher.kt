/*
 * Turns one object into many callback types: an ExoPlayer listener event, a popup dismiss
 * listener, a Completable source, a Play services success listener and RxJava functions of one,
 * two or three arguments. The interface method that is called, and for the apply overloads the
 * dispatchId, picks the branch. Each branch casts target to the type it expects. For example,
 * TaskLocationsInteractor passes itself with id 0, and the triples built for id 1 are what
 * TaskLocationsLoader's map branch reads. Both fields are fixed at construction.
 */
package com.quadatro.orgovik.features.locations.domain

import android.location.Location

import androidx.appcompat.widget.PopupMenu

import com.google.gson.Gson
import com.quadatro.core.data.mapper.GeoPointMapper
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPointExt
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.locationsMap.domain.MapInterractor
import com.quadatro.orgovik.features.polls.presentation.view.FlatPollCardFragment
import com.quadatro.orgovik.features.polls.presentation.view.OtherPollCardFragment
import com.quadatro.orgovik.features.polls.presentation.view.CardCompleteAction
import com.quadatro.orgovik.features.reportingtable.domain.SummaryTableInteractor
import com.quadatro.orgovik.features.scheduler.presentation.calendar.viewmodel.CalendarSchedulerViewModel
import com.quadatro.orgovik.features.supporters.presentation.table.viewmodel.SupTableViewModel
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.presentation.adapters.TaskListAdapter
import com.quadatro.orgovik.system.extensions.applySchedulers

import app.helpers.EventDay as CalendarRange
import app.helpers.AppUtils

import geo.LocationReceiver

import io.reactivex.internal.operators.flowable.FlowableFromIterable

import subjects.SurveySubjectFactory

import tasks.TaskListObtainer

import app.tree.TreeNode

import io.reactivex.functions.Function3
import io.reactivex.functions.Function

/**
 * target must be of the type that the called method and dispatchId expect, or the cast throws
 * ClassCastException.
 */
class LocationsDispatcher(
    val target: Any,
    val dispatchId: Int
) : Function<Any, Any>,
    com.google.android.exoplayer2.util.ListenerSet.Event<com.google.android.exoplayer2.Player.EventListener>,
    PopupMenu.OnDismissListener,
    io.reactivex.CompletableOnSubscribe,
    io.reactivex.functions.BiFunction<Any, Any, Any>,
    Function3<Any, Any, Any, Any>,
    com.google.android.gms.tasks.OnSuccessListener<Any?> {


    /**
     * Hands each listener the current loading flag of the Player held in target.
     */
    override fun invoke(listener: com.google.android.exoplayer2.Player.EventListener) {
        with(target as com.google.android.exoplayer2.Player) {
            listener.onLoadingChanged(isLoading)
        }
    }

    /**
     * Saves the dashboard's chart time mode as JSON whenever the popup closes. A null mode is
     * written as the default, so a value is always stored.
     */
    override fun onDismiss(popup: PopupMenu) {
        with(target as DashboardFragment) {
            val editor = viewModel.preferences.edit()
            // The key is computed by AppUtils.editorKey from the editor and two fixed numbers, not
            // written literally.
            val key = AppUtils.editorKey(-1589609026218959L, editor, -1589664860793807L)
            val mode = viewModel.chartTimeMode.value
            editor.putString(key, Gson().toJson(mode ?: ChartTimeMode.createDefault()))
            // apply() writes in the background, so nothing here waits for the disk.
            editor.apply()
        }
    }

    /**
     * A reopened card completes only once its answers are saved. Any other card completes at once.
     */
    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        with(target as FlatPollCardFragment) {
            if (isReopened) {
                viewModel.saveAnswers()
                    .applySchedulers()
                    .subscribe(CardCompleteAction(emitter))
            } else {
                emitter.onComplete()
            }
        }
    }

    /**
     * Ids 0 to 3 each expect a different target and input, and any other id takes the TreeNode
     * branch.
     */
    override fun apply(o: Any): Any = when (dispatchId) {
        0 -> with(target as TaskLocationsInteractor) {
            // loadLocationTree reaches this branch through flatMapSingle, which passes the task's
            // location list to the loader.
            categoryLocationsSource.fetchLocationsInChunks((o as FullTask).locations)
        }

        1 -> with(target as MapInterractor) {
            val task = o as FullTask
            val map = LinkedHashMap<String, LocationsTreeObj>()
            // blockingGet blocks the calling thread until the tree arrives. A null root leaves the
            // map empty, so the Flowable emits nothing.
            val root = locationTreeSource.getLocationTree(task.id).blockingGet() as LocationsTreeObj?
            if (root != null) {
                flattenLocations(com.facebook.appevents.ml.e.toMapCategory(root), map)
            }
            // Every entry gets the same apartment columns. The LinkedHashMap keeps entry order, so
            // two flattened nodes become two triples emitted in that order.
            val triples = map.toList().map {
                Triple(it.first, it.second, task.apartmentColumns)
            }
            FlowableFromIterable(triples)
        }

        2 -> with(target as OtherPollCardFragment) {
            val ui = o as OtherUI
            // viewModelId is set before the emission, so selectedOther subscribers already see the
            // new id.
            viewModelId = ui.id
            viewModel.selectedOther.onNext(ui)
            val columns: List<ColumnStructure>? = viewModel.getCurrentTask().columns
            // A task without columns yields an empty list instead of null.
            columns ?: emptyList()
        }

        3 -> SupTableViewModel.buildFilterItems(target as SupTableViewModel, o as Pair<com.quadatro.orgovik.features.supporters.data.TableFilterState, List<com.quadatro.orgovik.features.supporters.data.SupporterGroup>>)

        else -> with(target as TreeNode) {
            // Each child gets state 2 and is attached, then the node is marked loaded even for an
            // empty list. The input list is returned unchanged.
            for (node in o as List<*>) {
                node as TreeNode
                node.state = 2
                addChild(node)
            }
            childrenLoaded = true
            o
        }
    }


    override fun apply(o: Any, o1: Any): Any = when (dispatchId) {
        3 -> with(target as SummaryTableInteractor) {
            val task = o as FullTask
            val triple = o1 as Triple<*, *, *>
            // A node without a title falls back to a fixed decoded string.
            val title = (triple.first as LocationsTreeObj).title ?: strings.StringDecoder.decode(-1916623541169103L)
            // Null member or apartment column lists are passed as empty lists.
            buildSummaryTable(
                title,
                triple.second as List<com.quadatro.core.data.model.VoterUI>,
                task.memberColumns ?: emptyList(),
                triple.third as List<com.quadatro.core.data.model.FlatUI>,
                task.apartmentColumns ?: emptyList()
            )
        }

        // The pair holds the tasks first and the events second, the reverse of the order
        // SchedulerData takes them.
        4 -> with(target as CalendarSchedulerViewModel) {
            val pair = o as Pair<*, *>
            val range = o1 as CalendarRange
            CalendarSchedulerViewModel.SchedulerData(range, pair.second as List<com.quadatro.calendar.models.Event>, pair.first as List<Task>)
        }

        else -> with(target as FullTask) {
            val ext = o as GeoPointExt
            val pollExt = o1 as GeoPointPollExt
            val subject: BaseSurveySubject = SurveySubjectFactory.create(
                GeoPointMapper.toGeoPoint(ext),
                GeoPointMapper.toPollAnswers(pollExt, columns)
            )
            subject.columns = columns
            val subject1: BaseSurveySubject = SurveySubjectFactory.create(
                GeoPointMapper.toGeoPoint(ext),
                GeoPointMapper.toPollValues(pollExt, columns)
            )
            subject1.columns = columns
            Pair(subject1, subject)
        }
    }


    /**
     * The list is sorted by the pair, then filtered by the state. The result is stored in the
     * adapter, but the pair and state are returned rather than the list.
     */
    override fun apply(o: Any, o1: Any, o2: Any): Any {
        with(target as TaskListAdapter) {
            val pair = o as Pair<*, *>
            val state = o1 as FilterState
            val list = o2 as List<*>
            // The adapter keeps a copy, not the instance carried through the stream.
            sortState = (pair.first as SortState).copy()
            val filtered: List<Task> = TaskListObtainer.getFiltered(
                TaskListObtainer.getSorted(list, pair),
                state
            )
            allTasks = filtered
            return Pair(pair, state)
        }
    }

    /**
     * A null location is dropped, so the receiver hears only about real fixes.
     */
    override fun onSuccess(o: Any?) {
        val receiver = target as LocationReceiver
        val location = o as Location?
        if (location != null) {
            receiver.onLocationReceived(location)
        }
    }
}
