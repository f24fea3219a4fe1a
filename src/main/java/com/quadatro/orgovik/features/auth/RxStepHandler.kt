/*
 * Bundles RxJava mapping and consuming steps in one object: mode picks the branch that apply or
 * accept runs, and target is cast to the type that branch needs, so pairing a mode with the wrong
 * target throws ClassCastException when invoked. The apply branches turn a version DTO into an
 * update verdict, a task into its organizations, a poll node into a paired record, and a calendar
 * state into a live stream, and they sort and filter a supporter list. Mode 4 of apply listens to
 * refreshSubject and runs a mode 3 handler for each emission, while accept mode 0 pushes onto that
 * subject, so together they reload the schedule.
 */
package com.quadatro.orgovik.features.auth

import android.widget.ArrayAdapter
import app.calendar.CalendarRepository as CalendarInteractor
import callbacks.Callback
import com.quadatro.core.data.DataMappers
import com.quadatro.core.data.DataStepHandler
import com.quadatro.core.data.ItemMappers
import com.quadatro.core.data.ResultMappers
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.InternalInfoDto
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.orgovik.R
import com.quadatro.core.data.MultiActionFunction
import com.quadatro.orgovik.features.locations.domain.LocationsInteractor
import com.quadatro.orgovik.features.scheduler.domain.CalendarState
import com.quadatro.orgovik.features.supporters.data.SupporterUI
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.data.TableSortState
import com.quadatro.orgovik.features.supporters.domain.toSupporterGroup
import com.quadatro.orgovik.features.supporters.presentation.table.view.applyFilters
import com.quadatro.orgovik.features.supporters.presentation.table.view.sortRows
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.presentation.view.FilterFragment
import com.quadatro.orgovik.features.tasklist.presentation.view.StartSpinnerListener as InitSpinnersListener1
import com.quadatro.orgovik.features.tasklist.presentation.view.EndSpinnerListener as InitSpinnersListener2
import com.quadatro.orgovik.features.tasklist.presentation.view.ProducerSpinnerListener
import com.quadatro.orgovik.features.tasklist.presentation.view.TaskStatusSpinnerListener
import com.quadatro.orgovik.features.tasklist.presentation.view.TaskTypeSpinnerListener
import com.quadatro.orgovik.system.widget.ReselectableSpinner
import app.calendar.mapping.EventMapper
import interactors.PollInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import labels.LabelUtils
import mappers.TaskMappers
import rxsteps.CalendarCombiner
import app.dispatch2.FilterSortCombiner
import rxsteps.SubscribeHandler
import scheduling.ScheduleRepository
import ui.viewmodel.TableStateViewModel as SupportersTableViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Several Rx callbacks bundled in one class; [mode] selects which one runs.
class RxStepHandler(@JvmField val target: Any?, @JvmField val mode: Int) : Consumer<Any>, Function<Any, Any> {
    /**
     * Modes 0 and the last branch return plain values, while modes 1 to 4 return Rx sources
     * (Single or Flowable); callers cast the result.
     */
    override fun apply(v: Any): Any {
        when (mode) {
            0 -> {
                val dto = v as InternalInfoDto
                val versionInfo = dto.versionInfo
                // The hard bound is checked first, so if both bounds reject the running version
                // the result is STRONG_UPDATE carrying the hard bound; only light unsupported
                // gives LIGHT_UPDATE with the light bound.
                if (versionInfo != null) {
                    val hard = versionInfo.hard
                    if (hard != null && !(target as LoginViewModel).isVersionSupported(hard.android)) {
                        return LoginViewModel.CheckVersionResult(LoginViewModel.VersionStatus.STRONG_UPDATE, hard)
                    }
                }
                val versionInfo2 = dto.versionInfo
                if (versionInfo2 != null) {
                    val light = versionInfo2.light
                    if (light != null && !(target as LoginViewModel).isVersionSupported(light.android)) {
                        return LoginViewModel.CheckVersionResult(LoginViewModel.VersionStatus.LIGHT_UPDATE, light)
                    }
                }
                // Reached when versionInfo is null, or when each bound is either null or reports
                // the version as supported.
                return LoginViewModel.CheckVersionResult(LoginViewModel.VersionStatus.VALID, null)
            }

            1 -> {
                val task = v as FullTask
                val organizationsSource = (target as LocationsInteractor).organizationsSource
                // Null workplaces become an empty list, so no chunk is emitted and the collected
                // list is empty.
                val entityIds = task.workplaces ?: emptyList()
                // E.g. 2500 ids give chunks of 999, 999 and 502; each chunk is loaded by its own
                // Single, and the results are gathered in completion order, not chunk order,
                // before organizationFlatten merges them.
                val chunked = entityIds.chunked(999)
                return io.reactivex.internal.operators.single.SingleMap(
                    io.reactivex.internal.operators.flowable.FlowableToListSingle<Any, MutableList<Any>>(
                        FlowableFromIterable(chunked).flatMapSingle(DataStepHandler(organizationsSource, 4))
                    ), DataMappers.organizationFlatten
                )
            }

            2 -> {
                val item = v as LocationNodePollExt
                val locations = io.reactivex.Single.just(item)
                // Emits once both the wrapped item and the DAO source succeed, combined through
                // LOCATION_NODE_WITH_POLL; an error from either fails the result.
                return io.reactivex.Single.zip(
                    locations, (target as PollInteractor).pollsData.database.pollDao().observeNodeExt(item.locationNodePoll.locationNodeId),
                    FilterSortCombiner.LOCATION_NODE_WITH_POLL
                )
            }

            3 -> {
                // The Unit pushed by accept mode 0 is only a trigger, and its value is not
                // otherwise used.
                v as Unit
                val repository = target as ScheduleRepository
                // Nothing runs until subscription; the result is mapped, expanded into entities,
                // each turned into a Single by EventMapper, flattened into items and collected
                // into one list.
                val create = SingleCreate(SubscribeHandler(repository, 4))
                val mapped = create.map(ResultMappers.resultMapper)
                return io.reactivex.internal.operators.flowable.FlowableToListSingle<Any, MutableList<Any>>(
                    SingleFlatMapPublisher(mapped, DataMappers.flowableOfEntities)
                        .flatMapSingle(EventMapper(repository, 5) as Function<Any, io.reactivex.Single<Any>>)
                        .flatMapIterable(ItemMappers.flowableOfItems)
                )
            }

            4 -> {
                val state = v as CalendarState
                val interactor = target as CalendarInteractor
                // firstOrError keeps only the first task emission, so later task changes never
                // reach this stream, and a source that completes empty yields
                // NoSuchElementException.
                val w = interactor.dataRepository.observeTasks().firstOrError()
                val g = w.map(TaskMappers.taskListMapper).toFlowable()
                val repository = interactor.scheduleRepository
                // With LATEST, refreshes that arrive while downstream is not requesting are
                // dropped except the newest; each kept refresh starts a mode 3 load, and
                // overlapping loads may finish out of order.
                val b = repository.refreshSubject.toFlowable(BackpressureStrategy.LATEST).flatMapSingle(RxStepHandler(repository, 3) as Function<Any, io.reactivex.Single<Any>>)
                val locationsMap = MultiActionFunction(interactor, state, 6)
                // combineLatest waits for both sides, so nothing appears before the first schedule
                // load finishes; after that, the one task list is reused with each new schedule
                // result.
                return io.reactivex.Flowable.combineLatest(g, b.map(locationsMap), CalendarCombiner.INSTANCE)
            }

            else -> {
                val list = v as List<SupporterUI>
                val table = list.toMutableList()
                val rows = table.map { toSupporterGroup(it) }
                // A missing sort state falls back to the default primary and secondary pair, and
                // sorting runs before the filters.
                val sortedRows = sortRows(
                    rows,
                    (target as SupportersTableViewModel).sortState.value
                        ?: Pair(TableSortState.defaultPrimary(), TableSortState.defaultSecondary())
                )
                val state = target.filterState.value ?: TableFilterState.createDefault()
                val filteredRows = applyFilters(sortedRows, state)
                // Each remaining row maps back to the first input item with its id, and rows with
                // no match are dropped; if A and C both have id 1, every id-1 row resolves to A.
                return filteredRows.mapNotNull { row ->
                    list.firstOrNull { item -> item.id == row.id }
                }
            }
        }
    }

    override fun accept(v: Any) {
        when (mode) {
            0 -> {
                // Each Int received pushes one Unit onto refreshSubject, which starts a reload in
                // the mode 4 stream; the value itself is not read.
                v as Int
                (target as ScheduleRepository).refreshSubject.onNext(Unit)
            }

            1 -> {
                val state = v as FilterState
                // The FilterState is only cast, and every emission rebuilds the adapters and
                // listeners of all five spinners; start and end share sortKeys, and context!!
                // throws if the fragment has no context.
                val fragment = target as FilterFragment
                (fragment.`_$_findCachedViewById`(R.id.spinnerStartTime) as ReselectableSpinner).adapter = ArrayAdapter(
                    fragment.context!!,
                    R.layout.li_spinner,
                    fragment.sortKeys.toList()
                )
                (fragment.`_$_findCachedViewById`(R.id.spinnerStartTime) as ReselectableSpinner).onItemSelectedListener =
                    InitSpinnersListener1(
                        fragment
                    )
                (fragment.`_$_findCachedViewById`(R.id.spinnerEndTime) as ReselectableSpinner).adapter = ArrayAdapter(
                    fragment.context!!,
                    R.layout.li_spinner,
                    fragment.sortKeys.toList()
                )
                (fragment.`_$_findCachedViewById`(R.id.spinnerEndTime) as ReselectableSpinner).onItemSelectedListener =
                    InitSpinnersListener2(
                        fragment
                    )
                (fragment.`_$_findCachedViewById`(R.id.spinnerProducer) as ReselectableSpinner).adapter = ArrayAdapter(
                    fragment.context!!,
                    R.layout.li_spinner,
                    fragment.producerNames.map { LabelUtils.localizeKey(it) }
                )
                (fragment.`_$_findCachedViewById`(R.id.spinnerProducer) as ReselectableSpinner).onItemSelectedListener =
                    ProducerSpinnerListener(
                        fragment
                    )
                (fragment.`_$_findCachedViewById`(R.id.spinnerTaskStatus) as ReselectableSpinner).adapter = ArrayAdapter(
                    fragment.context!!,
                    R.layout.li_spinner,
                    fragment.taskStatuses.map { LabelUtils.localizeKey(it) }
                )
                (fragment.`_$_findCachedViewById`(R.id.spinnerTaskStatus) as ReselectableSpinner).onItemSelectedListener =
                    TaskStatusSpinnerListener(
                        fragment
                    )
                (fragment.`_$_findCachedViewById`(R.id.spinnerTaskType) as ReselectableSpinner).adapter = ArrayAdapter(
                    fragment.context!!,
                    R.layout.li_spinner,
                    fragment.taskTypes.map { LabelUtils.taskTypeLabel(it) }
                )
                (fragment.`_$_findCachedViewById`(R.id.spinnerTaskType) as ReselectableSpinner).onItemSelectedListener =
                    TaskTypeSpinnerListener(
                        fragment
                    )
            }

            else -> {
                (target as Callback).invoke()
            }
        }
    }
}
