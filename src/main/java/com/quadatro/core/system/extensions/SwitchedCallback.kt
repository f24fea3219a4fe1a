/*
 * One class serves several RxJava and menu callback roles. The constructor's branch number picks
 * what apply and subscribe do, and first and second hold untyped inputs that each branch casts to
 * the types it expects. A mismatched pairing only fails with ClassCastException when the callback
 * runs. getChunkedSingle uses branch 0 to page a long id list: the first chunk of 990 ids forms
 * the source Single, and apply loads the remaining chunks and appends them. getAsBoolean and
 * onMenuItemClick ignore branch and read first and second as a counter pair, or as a menu title
 * plus a map fragment.
 */
package com.quadatro.core.system.extensions

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointChanges
import com.quadatro.core.data.model.LocationInfoChanges
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.system.dialogs.StoragePaths
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import com.quadatro.orgovik.features.locationsMap.data.GeoMarkerState
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import com.quadatro.orgovik.features.votercard.presentation.viewmodel.VoterViewModel
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.UploadWorker
import combine.PairCombiners
import com.quadatro.core.data.MultiActionFunction
import io.reactivex.internal.operators.flowable.FlowableMap
import app.analytics.functions.PathUtils
import io.reactivex.internal.operators.flowable.FlowableJust
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.functions.Function1
import strings.StringDecoder
import app.tree.TreeNode
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Function

/**
 * Shared callback; [branch] selects which behaviour each callback method runs.
 */
class SwitchedCallback(
        val first: Any,
        val second: Any,
        val branch: Int
) : Function<Any?, Any?>, CompletableOnSubscribe, BooleanSupplier, PopupMenu.OnMenuItemClickListener {

    /**
     * The order is swapped here: the view model goes into first, the callback into second, and
     * branch 3 selects the else arm of apply.
     */
    constructor(callback: (com.quadatro.core.data.model.VoterUI) -> Unit, viewModel: VoterViewModel) : this(viewModel, callback, 3)

    override fun apply(t: Any): Any {
        when (branch) {
            0 -> {
                // In branch 0, first is the full id list, second loads one chunk, and t is the
                // already loaded result of the first chunk.
                val list = first as List<*>
                val loadMore = second as Function1<List<*>, Single<*>>
                val result = t as List<*>
                
                val pages = ArrayList<Any?>()
                // Loads every chunk of 990 items except the first one and appends them to the result
                val restSlices = list.chunked(990).drop(1)
                for (slice in restSlices) {
                    // blockingGet waits on the thread the mapping runs on, one chunk after
                    // another. An error in any chunk throws out of apply, and RxJava's map
                    // operator passes it on as onError.
                    val loadedPage = loadMore.invoke(slice).blockingGet() as Collection<*>
                    pages.addAll(loadedPage)
                }
                
                // The first chunk's items come first and the later chunks follow in chunk order,
                // so the output keeps the order of the id list.
                val resultWithPages = ArrayList<Any?>()
                resultWithPages.addAll(result)
                resultWithPages.addAll(pages)
                return resultWithPages
            }
            1 -> {
                // In branch 1, t is a pair whose second part holds the local tree markers. The
                // result is a Flowable, not a plain value.
                val interactor = first as TaskLocationsInteractor
                val task = second as FullTask
                val pair = t as Pair<*, *>

                val localMarkers = pair.second as Iterable<LocationsTreeObj>

                // The just source emits the pair once. combineLatest keeps that last value, so
                // each emission of getPointsUI is combined with the same pair through
                // pointsWithPair.
                return Flowable.combineLatest(
                        FlowableJust(pair),
                        interactor.geoPointRepository.getPointsUI(task.id,
                                localMarkers.map {
                                    // The ids of the local markers select which points are fetched
                                    // for the task's id.
                                    it.id
                                }),
                        PairCombiners.pointsWithPair)
            }
            2 -> {
                val searchedNodes = first as List<String>
                val interactor = second as TreeInterractor
                val treeRx = t as TreeNode

                // In branch 2, the search nodes are added to the given tree in place, and the same
                // node instance is returned.
                TreeInterractor.addSearchNodes(searchedNodes, interactor, treeRx)
                return treeRx
            }
            else -> {
                // Any branch other than 0, 1 or 2 lands here, including the 3 set by the secondary
                // constructor.
                val viewModel = first as VoterViewModel
                val callback = second as (com.quadatro.core.data.model.VoterUI) -> Unit
                val range = t as Pair<Long, Long>

                VoterViewModel.setIdAndNotify(callback, viewModel, range)
                return Unit
            }
        }
    }

    /**
     * Branch 1 clears a task's new flag, branch 3 merges location info changes, and any other
     * branch stores a geo point together with its files and history.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        when (branch) {
            1 -> {
                val repository = first as DataRepository
                val task = second as Task
                // If no stored task has that id, nothing is updated, but the Completable still
                // completes.
                repository.database.taskDao().getById(task.id)?.let {
                    it.isNew = false
                    repository.database.taskDao().update(it)
                }
                emitter.onComplete()
            }
            3 -> {
                val changes = first as LocationInfoChanges
                val locationsRepository = second as LocationsRepository
                // A null changes id skips all database work and the upload, and only completes.
                changes.id?.let { changesId ->
                    val result = locationsRepository.database.locationInfoDao().getExt(changesId)
                    // If no stored row is found, nothing is written, but the upload is still
                    // enqueued below.
                    if (result != null) {
                        // When no stored changes exist yet, the incoming object is inserted as it
                        // is.
                        if (result.changes == null) {
                            locationsRepository.database.locationInfoDao().insertChanges(changes)
                        } else {
                            val localChanges = result.changes
                            val dao = locationsRepository.database.locationInfoDao()
                            // Copies every non-null value of the incoming changes into the stored ones, except the skipped property
                            LocationInfoChanges::class.memberProperties.forEach { property ->
                                val tProperty = property as? KMutableProperty1<LocationInfoChanges, Any>
                                // The as? cast skips read-only properties, and one property is
                                // skipped by name. For each remaining property, a non-null
                                // incoming value wins; otherwise the stored value is kept.
                                // Example: stored a=1, b=2 and incoming a=null, b=5 give a=1, b=5.
                                if (tProperty != null && tProperty.name != StringDecoder.decode(-1758242327161807L)) {
                                    tProperty.setter.call(localChanges, property.getter.call(changes) ?: property.getter.call(localChanges))
                                }
                            }
                            // localChanges was checked to be non-null above, so the !! relies on
                            // that check.
                            dao.updateChanges(localChanges!!)
                        }
                    }
                    // The upload is enqueued whenever the changes id is non-null, whether or not
                    // anything was written.
                    UploadWorker.enqueue()
                    emitter.onComplete()
                } ?: emitter.onComplete()
            }
            else -> {
                // In the default branch, files are moved from one storage folder to another with a
                // history entry for each, and then the geo point and its changes are saved.
                val repository = first as GeoPointRepository
                val geo = second as GeoPoint
                val previousBuilder = StringBuilder()
                StoragePaths.appendStorageRoot(previousBuilder)
                val separator = File.separator
                PathUtils.appendSegments(previousBuilder, separator, -1259167127366607L, separator, -1259240141810639L, separator)
                val previousPath = AppUtils.buildPath(-1259257321679823L, previousBuilder, separator, -1259278796516303L)
                // The source folder is created if it is missing. listFiles can still return null,
                // and the let below then skips the loop.
                if (!PathUtils.exists(previousPath)) {
                    AppUtils.makeDirs(previousPath)
                }
                val pathPreviousVersion = File(previousPath).listFiles()
                pathPreviousVersion?.let {
                    pathPreviousVersion.forEach { file ->
                        val pathBuilder = StringBuilder()
                        StoragePaths.appendStorageRoot(pathBuilder)
                        PathUtils.appendSegments(pathBuilder, File.separator, -1259553674423247L, File.separator, -1259626688867279L,
                                File.separator)
                        // The target path is rebuilt for every file and created on first use.
                        val path = StoragePaths.buildPath(-1259643868736463L, pathBuilder)
                        if (!PathUtils.exists(path)) {
                            AppUtils.makeDirs(path)
                        }

                        // copyTo overwrites an existing target, so a copy left by an earlier run
                        // does not stop the file from being recorded and deleted.
                        file.copyTo(File(StringBuilder().append(path).append(File.separator).append(file.name).toString()), overwrite = true)

                        val changesHistory = repository.changesHistory
                        val historyType = ChangesHistoryType.FILE_GEO_PICTURE_NEW
                        val fileName = file.name
                        val comment = StringDecoder.decode(-1265944585759695L)
                        val currentTimeMillis = System.currentTimeMillis()
                        // The description is built from the file name and the new-picture history
                        // type.
                        val description = changesHistory.describeFileChange(fileName, historyType)
                        changesHistory.database.changesHistoryDao().insert(
                                ChangesHistory(fileName, comment, historyType, fileName, currentTimeMillis, null, description))

                        // The source file is deleted only after the copy and the history insert.
                        // If the copy throws, the exception leaves subscribe and the remaining
                        // files stay where they are.
                        file.delete()
                    }
                }
                // The geo point row is inserted before its changes are derived and applied.
                repository.database.geoPointDao().insert(geo)

                val dao = repository.database.geoPointDao()
                val changes = ChangesMapper.toGeoPointChanges(geo)
                val changesHistory = repository.changesHistory
                // The comment is read by property name through reflection. If the lookup throws, a
                // fixed fallback text is used, and a null value gets another fallback on the next
                // line.
                val foundComment = try {
                    GeoPointChanges::class.memberProperties
                            .find { it.name == StringDecoder.decode(-1265957470661583L) }
                            ?.getter?.call(changes)?.toString()
                } catch (exception: Exception) {
                    StringDecoder.decode(-1265991830399951L)
                }
                val historyComment = foundComment ?: StringDecoder.decode(-1266004715301839L)
                // A history entry is written only when the looked-up property has a value
                val historyName = try {
                    // If this lookup throws, historyName becomes null and no history entry is
                    // written.
                    GeoPointChanges::class.memberProperties
                            .find { it.name == StringDecoder.decode(-1266017600203727L) }
                            ?.getter?.call(changes)?.toString()
                } catch (exception: Exception) {
                    null
                }
                if (historyName != null) {
                    val historyType = ChangesHistoryType.asHistoryType(changes)
                    val title = changesHistory.changeTitle(changes)
                    val currentTimeMillis = System.currentTimeMillis()
                    val description = changesHistory.describeChange(changes, ChangesHistoryType.asHistoryType(changes))
                    changesHistory.database.changesHistoryDao().insert(
                            ChangesHistory(historyName, historyComment, historyType, title, currentTimeMillis, null, description))
                }
                // The changes are applied after the optional history entry. Both upload workers
                // are then enqueued before completion.
                dao.applyChanges(changes)
                UploadWorker.enqueue()
                FileUploadWorker.enqueueUpload(App.getContext().applicationContext)
                emitter.onComplete()
            }
        }
    }

    /**
     * Each call raises the counter before comparing, so it changes state even after it has
     * returned true. Example: first=120 and second=0 give 50, then 100, then 150, so the third
     * call is the first to return true.
     */
    override fun getAsBoolean(): Boolean {
        val lastPortionDate = first as AtomicLong
        val increasedGroup = second as AtomicInteger
        return lastPortionDate.get() <= increasedGroup.incrementAndGet() * 50L
    }

    /**
     * The item whose title equals mustBe toggles its check mark and the selectedOnly flag. Any
     * other item replaces the marker state with a new one in which one fixed key is false and the
     * clicked title is true. The method always returns true, which marks the click as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val mustBe = first as String
        val map = second as GeoMapFragment
        if (item.title.toString() == mustBe) {
            item.isChecked = !item.isChecked
            map.viewModel.markerState.selectedOnly = item.isChecked
        } else {
            map.viewModel.markerState = (GeoMarkerState.create().apply {
                state[StringDecoder.decode(
                        -1159798764006351L)] =
                        false

                state[item.title.toString()] = true
            }).apply {
                // This apply runs before the assignment, so it reads selectedOnly from the old
                // marker state and carries it over.
                selectedOnly = map.viewModel.markerState.selectedOnly
            }
        }
        return true
    }
}

// getChunkedFlowable and getChunkedSingle stood in RxKt.kt; they join chunked queries through
// MultiActionFunction and SwitchedCallback, so they stand here, with the mappers they need.

fun <T> List<Long>.getChunkedFlowable(
    block: (List<Long>) -> io.reactivex.Flowable<List<T>>,
): io.reactivex.Flowable<List<T>> = FlowableMap(
    block(this.chunked(990).getOrNull(0) ?: emptyList()),
    MultiActionFunction(this, block, 0)
) as io.reactivex.Flowable<List<T>>

/**
 * block runs at once with the first 990 ids; the later chunks load only on subscription, inside
 * branch 0. An empty list produces no chunks, so block gets an empty list and nothing more is
 * loaded.
 */
fun <T> List<Long>.getChunkedSingle(
    block: (List<Long>) -> io.reactivex.Single<List<T>>,
): io.reactivex.Single<List<T>> = io.reactivex.internal.operators.single.SingleMap(
    block(this.chunked(990).getOrNull(0) ?: emptyList()),
    SwitchedCallback(this, block, 0)
) as io.reactivex.Single<List<T>>
