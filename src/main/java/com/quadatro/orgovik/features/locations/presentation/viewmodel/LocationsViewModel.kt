/*
 * Backs the locations screen: it keeps the flats filter, the list's UI mode and the current user
 * as state, and turns them into each house's filtered flat list. The UI mode lives in a StateFlow
 * and is copied into a BehaviorSubject for Rx subscribers by a collector started at construction.
 * taskId starts at zero and only onLocationsLoaded sets it, so repository calls that read it
 * should come after the task is loaded. Adding and syncing flats go through Rx chains, and
 * processFiles can block its calling thread until a main-thread dialog is answered.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.stetho.inspector.elements.android.ActivityTracker
import com.google.gson.Gson
import com.quadatro.core.data.MultiActionFunction
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.RangeMapper
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.User
import com.quadatro.core.global.data.TaskUpdaterRepository
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.core.system.dialogs.PreferencesJson
import com.quadatro.core.system.extensions.collectValues
import com.quadatro.orgovik.App
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.locations.domain.LocationsUseCases
import com.quadatro.orgovik.features.locations.presentation.view.LocationsView
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilterType.ALL
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilterType.AVAILABLE_FOR_ME
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilterType.NOT_PASSED
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilterType.PASSED_BY_ME
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilterType.PASSED_BY_SOMEONE
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelUIMode.SHOW_FLAT_STATUS
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.PollDataStore
import app.helpers.AppUtils
import com.quadatro.orgovik.features.user.data.UserRepository
import com.quadatro.orgovik.system.extensions.applySchedulers
import com.quadatro.orgovik.system.extensions.subscribeBy
import com.quadatro.orgovik.workers.UploadWorker
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.tree.TreeNode
import java.util.LinkedHashMap

/**
 * userRepository is only read while currentUser is built, so it is not kept as a property.
 */
class LocationsViewModel(
    val prefs: SharedPreferences,
    val dataRepository: DataRepository,
    userRepository: UserRepository,
    val mediaRepository: MediaRepository,
    val useCases: LocationsUseCases,
    pollDataStore: PollDataStore,
    val locationsRepository: LocationsRepository,
    val taskUpdaterRepository: TaskUpdaterRepository
) : ViewModel() {

    /**
     * Zero until onLocationsLoaded stores the loaded task's id. isShowTaskWarning, the add and
     * sync methods and getDataForHouseKt read the value current when they run, not the value at
     * construction.
     */
    var taskId: Long = 0L

    // STATE
    val filterState = MutableStateFlow(
        PreferencesJson.readObject(
            -1779313436715983L, prefs, strings.StringDecoder.decode(-1779201767566287L), Gson(), FlatFilter::class.java
        ) as FlatFilter? ?: FlatFilter(ALL, null)
    )
    var subscription: TreeNode? = null
    var view: LocationsView? = null
    var pending = false
    var houseCounts: MutableMap<Long, Int> = LinkedHashMap()
    var title: String = strings.StringDecoder.decode(-1779317731683279L)
    /**
     * Seeded with an empty list, so each new subscriber gets a value at once and later subscribers
     * get the latest selection replayed.
     */
    val selectedIds = BehaviorSubject.create<List<Long>>().apply { onNext(listOf<Long>()) }
    /**
     * Written by getDataForHouseKt with the last filtered list per house. The LinkedHashMap keeps
     * houses in the order they were first cached.
     */
    var flatsByHouse: MutableMap<Long, List<FlatUI>> = LinkedHashMap()

    // UI mode
    val uiModeState = MutableStateFlow(SHOW_FLAT_STATUS)
    /**
     * Seeded with SHOW_FLAT_STATUS to match uiModeState's first value, so Rx subscribers see a
     * mode before the collector in init runs.
     */
    val uiModeEvents = BehaviorSubject.create<LocationsViewModelUIMode>().apply { onNext(SHOW_FLAT_STATUS) }

    // Re-checked once at start and on every task change event.
    val isShowTaskWarning: SharedFlow<Boolean> = merge(
        flowOf(Unit),
        taskUpdaterRepository.changedEvents
    ).mapLatest { taskUpdaterRepository.loadChangedTaskIds().ids.contains(taskId) }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /** The same flag, as the locations screen collects it. */
    val taskWarning: SharedFlow<Boolean> get() = isShowTaskWarning

    // Current user from UserRepository.
    val currentUser: SharedFlow<User> = userRepository.getUserFlow()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    init {
        // Copies each uiModeState value into uiModeEvents inside viewModelScope. The copying
        // therefore stops when the view model is cleared and that scope is cancelled.
        viewModelScope.launch { uiModeState.collectValues { uiModeEvents.onNext(it) } }
    }

    /**
     * A main-thread scope apart from viewModelScope. The framework does not cancel it, so
     * onCleared must.
     */
    var uiScope = CoroutineScope(Dispatchers.Main)

    /** The same main-thread scope, as the UI-mode collector replaces it. */
    var scope: CoroutineScope
        get() = uiScope
        set(value) { uiScope = value }

    override fun onCleared() {
        // viewModelScope is cancelled by the framework itself, so only this extra scope needs
        // cancelling here.
        uiScope.cancel()
    }

    /** Saved scroll positions of the house rows' flat lists, by the row's location id. */
    val table: MutableMap<Long, Int> = HashMap()

    /** The flat last opened from a house's grid (house and place in the grid). */
    var selectedFlatPosition: com.quadatro.orgovik.features.locations.presentation.view.FlatGridPosition? = null

    /** The flat list's mode, as the mode menu reads it. */
    val uiMode: MutableStateFlow<LocationsViewModelUIMode> get() = uiModeState

    /** Set while the tree is being loaded again; a pending location waits until it is done. */
    var isUpdating = false

    /** A point to show once the view model is not updating (taken once, then cleared). */
    var pendingLocation: com.yandex.mapkit.geometry.Point? = null

    /** The last loaded location tree of the task (onLocationsLoaded keeps it). */
    var locationsTree: com.quadatro.core.data.model.TreeObjects.LocationsTreeObj? = null

    /** The tree's display parameters as the settings screen takes them: the flats filter. */
    val params: FlatFilter get() = filterState.value

    /** The task's locations, as the task chain reads them. */
    val locationsInteractor: LocationsUseCases get() = useCases

    /** The tasks' data, as the locations screen reads it. */
    val repository: DataRepository get() = dataRepository

    /** The flats of a house as the grid shows them (filtered, in the chosen mode). */
    fun getFlats(houseId: Long): Flow<List<FlatUI>> = getDataForHouseKt(houseId)

    /** The task with its location tree (built from the task's locations). */
    fun loadLocationsTree(task: com.quadatro.core.data.model.FullTask, taskId: Long):
        Single<Pair<com.quadatro.core.data.model.FullTask, com.quadatro.core.data.model.TreeObjects.LocationsTreeObj>> =
        useCases.loadLocationTree(taskId).map { tree -> Pair(task, tree) }

    /** Switches the flat list's mode; uiModeEvents follows. */
    fun onUIModeSelected(mode: LocationsViewModelUIMode) {
        // StateFlow skips a value equal to the current one, so choosing the same mode again
        // restarts neither the copy into uiModeEvents nor the flat streams.
        uiModeState.value = mode
    }

    fun addNewFlat(locationId: Long, name: String, onTap: Boolean) {
        // Completable.create defers TaskOnSubscribe until the chain is subscribed below.
        val task = Completable.create(TaskOnSubscribe(this, locationId, onTap))
        val insert = dataRepository.addVoterRecord(taskId, locationId, name)
        // andThen subscribes to the insert only after the first step completes, so an error in
        // TaskOnSubscribe means no record is added.
        val completable = task.andThen(insert)
        // The first lambda is empty and the second starts UploadWorker. The returned subscription
        // is not kept.
        completable.applySchedulers().subscribeBy({ }) {
            UploadWorker.start()
        }
    }

    fun addNewRangeOfFlat(locationId: Long, rangeFrom: LongRange, onTap: Boolean) {
        // Walks the range; nothing is done per number.
        rangeFrom.forEach { }
        val task = Completable.create(TaskOnSubscribe(this, locationId, onTap))
        // Gathers every number of the range into one list before RangeMapper sees it, so
        // RangeMapper is applied once per call. For example, 3..5 becomes [3, 4, 5], and an empty
        // range gives an empty list. ignoreElement keeps only success or error.
        val enqueue = io.reactivex.internal.operators.single.SingleFlatMap(
            io.reactivex.internal.operators.flowable.FlowableToListSingle<Long, MutableList<Long>>(Flowable.fromIterable(rangeFrom)),
            RangeMapper(dataRepository, taskId, locationId)
        ).ignoreElement()
        // As in addNewFlat, the range's records are not started unless TaskOnSubscribe completes.
        val completable = task.andThen(enqueue)
        completable.applySchedulers().subscribeBy({ }) {
            UploadWorker.start()
        }
    }

    fun setFilter(filter: FlatFilter) {
        // Set before saving, so every getDataForHouseKt stream re-filters at once. filterState
        // itself starts from the stored filter or, if none is read, from ALL with no custom user.
        filterState.value = filter
        val editor = prefs.edit()
        val gson = Gson()
        val json = gson.toJson(filter)
        editor.putString(AppUtils.editorKey(-1779790178085839L, editor, -1779846012660687L), json)
        // apply queues the write and returns at once rather than waiting for the disk.
        editor.apply()
    }

    fun syncFlats(houseId: Long, recursive: Boolean): Completable {
        val flowable = dataRepository.watchFlatsForHouse(taskId, houseId)
        // Takes only the first list the house's flowable emits (element 0), mapped through
        // LocationsFunctions. If the flowable completes with no list, this Single fails with
        // NoSuchElementException instead.
        val collected = io.reactivex.internal.operators.flowable.FlowableElementAtSingle<List<FlatUI>>(
            io.reactivex.internal.operators.flowable.FlowableMap(flowable, LocationsFunctions(this, 1)), 0L, null
        )
        // SyncFlatMapper gets the recursive flag, the view model and both ids, and is applied once
        // to that single list.
        val mappedSingle = collected.flatMap(SyncFlatMapper(recursive, this, taskId, houseId))
        val stored = io.reactivex.internal.operators.single.SingleMap(mappedSingle, LocationsMappers(this, 0))
        // Nothing runs until the returned Completable is subscribed. SyncCompleteAction gets the
        // house id and runs only if MultiActionFunction's completable finishes without error.
        return stored
            .flatMapCompletable(MultiActionFunction(this, mappedSingle, 4) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)
            .doOnComplete(SyncCompleteAction(this, houseId))
    }

    /**
     * combine waits until user, filter and mode each have a value, so nothing is emitted before
     * currentUser has produced a user. After that it re-runs on any change of the three, and
     * flatMapLatest drops the previous repository stream so only the newest combination emits.
     */
    fun getDataForHouseKt(houseId: Long): Flow<List<FlatUI>> =
        combine(
            currentUser,
            filterState,
            uiModeState
        ) { user, filter, uiMode ->
            Triple(user, filter, uiMode)
        }
            .flatMapLatest { (user, filter, uiMode) ->
                // Select data source based on UI mode, not filter
                val flow = if (uiMode == SHOW_FLAT_STATUS) {
                    // Status mode watches the house's flats through watchFlat.
                    dataRepository.watchFlat(taskId, houseId)
                } else {
                    // Every other mode watches watchFlatsForHouseCheck, so switching mode swaps
                    // the source stream, not just the filter.
                    dataRepository.watchFlatsForHouseCheck(taskId, houseId)
                }

                flow.mapLatest { flats ->
                    flats.filter { flat ->
                        when (filter.type) {
                            // Example with user 7 and flats contacted by nobody, by 7 and by 9:
                            // this keeps the first two, NOT_PASSED keeps the first, PASSED_BY_ME
                            // keeps the second, and ALL keeps all three.
                            AVAILABLE_FOR_ME  -> flat.contactedBy == null
                                    || flat.contactedBy == user.userId
                            NOT_PASSED        -> flat.contactedBy == null
                            PASSED_BY_ME      -> flat.contactedBy != null
                                    && flat.contactedBy == user.userId
                            // With customUser 9 this keeps the third flat. With no customUser it
                            // compares with null and keeps the same flats as NOT_PASSED.
                            PASSED_BY_SOMEONE -> flat.contactedBy == filter.customUser?.id
                            ALL               -> true
                        }
                    }
                }
            }
            .mapLatest { list ->
                // Cache the latest list per house.
                flatsByHouse[houseId] = list
                // toList returns a new list, so the emitted list and the one cached in
                // flatsByHouse are separate objects.
                list.toList()
            }

    companion object {
        /** The task and its location tree, loaded together: the task's id and the tree are kept. */
        @JvmStatic
        fun onLocationsLoaded(vm: LocationsViewModel, pair: Pair<*, *>) {
            (pair.first as? com.quadatro.core.data.model.FullTask)?.let { vm.taskId = it.id }
            // A second value that is not a tree sets locationsTree to null, while a first value
            // that is not a task leaves taskId unchanged.
            vm.locationsTree = pair.second as? com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
        }

        @JvmStatic
        fun processFiles(
            model: LocationsViewModel,
            files: io.reactivex.Single<*>,
            existing: List<Any?>
        ): io.reactivex.CompletableSource {
            // existing is cast unchecked to a list of BaseSurveySubject. The callback must return
            // a yes or no, and it builds that answer from a dialog.
            return model.mediaRepository.downloadMissingFiles(existing as List<com.quadatro.core.data.model.BaseSurveySubject>) { file, total ->
                // Asks the user on the main thread and waits for the answer.
                Single.create<Boolean> { emitter ->
                    if (App.instance().inForeground) {
                        // A null top activity, or one that is not a FragmentActivity, falls
                        // through to the no answer below.
                        val activity = ActivityTracker.get().tryGetTopActivity() as? FragmentActivity
                        if (activity != null) {
                            val manager = activity.supportFragmentManager
                            // Only the first of the three callbacks answers yes, and the other two
                            // both answer no. subscribeOn shows the dialog on the main thread,
                            // while blockingGet keeps the callback's thread waiting for the
                            // answer.
                            DesignedQuestionDialog.show(
                                manager,
                                strings.StringDecoder.decode(-1775319117130703L),
                                strings.StringDecoder.decode(-1775387836607439L),
                                { emitter.onSuccess(true) },
                                { emitter.onSuccess(false) },
                                { emitter.onSuccess(false) },
                                strings.StringDecoder.decode(-1775684189350863L),
                                strings.StringDecoder.decode(-1775697074252751L),
                                10L
                            )
                        } else {
                            emitter.onSuccess(false)
                        }
                    } else {
                        // With the app in the background no dialog is shown and the answer is no.
                        emitter.onSuccess(false)
                    }
                }.subscribeOn(AndroidSchedulers.mainThread()).blockingGet()
            }
        }
    }
}
