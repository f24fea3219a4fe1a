package com.quadatro.orgovik.features.locations.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import com.quadatro.orgovik.features.locations.domain.markLocationTree
import com.quadatro.orgovik.features.media.data.MediaRepository
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.orgovik.features.locations.domain.GeoPointPollsCallback
import com.quadatro.orgovik.features.locations.domain.MultiActionHandler
import io.reactivex.disposables.CompositeDisposable
import app.tree.TreeNode
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.orgovik.features.locations.presentation.view.value

class GeoTreeViewModel(
    repository: DataRepository,
    val mediaRepository: MediaRepository,
    val locationsInteractor: TaskLocationsInteractor
) : ViewModel() {

    val stateLiveData = MutableLiveData<Any?>()
    var loaded = false

    val treeNode = TreeNode.empty().apply {
        children = ArrayList()
    }

    var task: FullTask? = null

    var points: List<GeoPointUI> = emptyList()

    /**
     * Volatile makes a new tree visible to other threads without locking.
     */
    @Volatile
    var currentTree: TreeDataObj? = null

    /** The loaded tree, as the geo tree screen reads it. */
    val treeData: TreeDataObj? get() = currentTree
    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    // Загружает недостающие медиафайлы из списка
    fun processFiles(source: Single<*>, list: List<*>): Any {
        return mediaRepository.downloadMissingFiles(list as List<BaseSurveySubject>, GeoTreeProcessFiles(source))
    }

    /**
     * The task's location tree with the task's geo points (of its categories) attached to every
     * node; each new state is marked into treeNode (onTreeLoaded) before it is handed on.
     */
    fun attachGeoPointsToLocations(): Flowable<Pair<LocationsTreeObj, List<*>>> {
        val task = task ?: return Flowable.empty()
        return Flowable.combineLatest(
            locationsInteractor.loadLocationTree(task.id).toFlowable(),
            locationsInteractor.geoPointRepository.getPointsUIByCategory(task.id, task.geoPointCategories.orEmpty()),
            BiFunction<LocationsTreeObj, List<GeoPointUI>, Pair<LocationsTreeObj, List<*>>> { tree, points ->
                TaskLocationsInteractor.attachGeoPointsToLocations(Pair(tree, null), points)
            }
        ).doOnNext { onTreeLoaded(it) }
    }

    /**
     * Downloads the task's geo point rows (of each of its categories; all rows when it names none),
     * stores them as polls and points, then fetches the files their answers name.
     */
    fun getFullPoints(task: FullTask): Completable {
        val api = locationsInteractor.dataRepository.api
        val categories = task.geoPointCategories.orEmpty()
        val rows: Single<List<TaskDataDto>> = if (categories.isEmpty()) {
            api.getTaskData(task.id, null as Long?)
        } else {
            Single.concat(categories.map { api.getTaskData(task.id, it) }).toList().map { it.flatten() }
        }
        val polls = rows.flatMap { Single.create(GeoPointPollsCallback(it, locationsInteractor, task)) }
        return polls
            .map(MultiActionHandler(locationsInteractor, task, 0))
            .flatMapCompletable { merged -> processFiles(polls, merged as List<*>) as Completable }
            .doOnComplete { loaded = true }
    }

    // прописываем значения флагов чекбоксов дочерним объектам
    fun onTreeLoaded(data: Pair<*, *>) {
        val ids = LinkedHashSet<Long>()

        // Ids of checked nodes are collected before the old children are removed, so a reload
        // keeps the user's marks; every visited node's value must be a LocationsTreeObj.
        kotlin.reflect.full.a_2.forEachAcceptedInTree(treeNode, null) { node: TreeNode ->
            if (node.checked) {
                ids.add((node.value as LocationsTreeObj).id)
            }
        }

        treeNode.getChildren().toList().forEach {
            treeNode.removeChild(it)
        }

        // An empty selection is passed as null, not as an empty set.
        markLocationTree(treeNode, data.first as LocationsTreeObj, 1, if (ids.isEmpty()) null else ids)

        // data.first must be both a LocationsTreeObj and a TreeDataObj; the cast of data.second is
        // unchecked, so a wrong element type only fails when a point is read.
        currentTree = data.first as TreeDataObj
        @Suppress("UNCHECKED_CAST")
        points = data.second as List<GeoPointUI>
    }

    companion object {
        /** The missing files of the loaded subjects (MultiActionFunction kind 3 hands the view model so). */
        @JvmStatic
        fun processFiles(model: GeoTreeViewModel, source: Single<*>, list: List<*>): Any = model.processFiles(source, list)
    }
}
