package com.quadatro.orgovik.features.locations.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.HousePageRequest
import com.quadatro.core.data.PageCounter
import com.quadatro.core.data.PageItemsFunction
import com.quadatro.core.data.PageStopCondition
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.features.locations.presentation.view.downloadOrganization
import com.quadatro.orgovik.features.locations.presentation.view.persistPages
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import com.quadatro.core.data.model.Organization
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.features.locations.data.TreeObjectHolder
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import com.quadatro.orgovik.features.media.data.MediaRepository

class LocationsViewModel2(
    val dataRepository: DataRepository,
    val mediaRepository: MediaRepository,
    val locationsUseCase: TaskLocationsInteractor
) : ViewModel() {

    /**
     * Seeded with a holder of null before anything else is emitted.
     */
    val selectionSubject: io.reactivex.subjects.BehaviorSubject<TreeObjectHolder> =
        io.reactivex.subjects.BehaviorSubject.create<TreeObjectHolder>().also { it.onNext(TreeObjectHolder(null)) }
        
    /**
     * Also seeded with a null holder, matching selectionSubject.
     */
    val stateSubject: io.reactivex.subjects.BehaviorSubject<TreeObjectHolder> =
        io.reactivex.subjects.BehaviorSubject.create<TreeObjectHolder>().also { it.onNext(TreeObjectHolder(null)) }

    /** The location selection, as the dispatchers clear it. */
    val treeSelection get() = selectionSubject

    /** The organization selection, as the dispatchers clear it. */
    val treeSubject get() = stateSubject

    /** The picked location and organization, as the report button reads them (`.value?.node`). */
    val selectedLocation: TreePick get() = TreePick(selectionSubject)
    val selectedOrganization: TreePick get() = TreePick(stateSubject)

    /** The location selection, as the download listener reads it. */
    val selectedTree get() = selectionSubject

    /** The tasks' data, as the download listener reads it. */
    val repository: DataRepository get() = dataRepository

    /** Adds every leaf organization under tree (itself included) to leaves, in tree order. */
    fun collectDownloadable(tree: OrganizationsTreeObj, leaves: MutableSet<OrganizationsTreeObj>) {
        if (tree.type == Organization.Type.LEAF) leaves.add(tree)
        tree.data?.forEach { collectDownloadable(it, leaves) }
    }

    /**
     * Downloads the rows of the selected house and of every leaf under the selected organization,
     * then their missing files; onProgress gets 0..100 as the parts finish.
     */
    fun downloadTrees(taskId: Long, onProgress: (Int) -> Unit): Completable {
        val parts = ArrayList<Completable>()
        val house = selectionSubject.value?.piece as? LocationsTreeObj
        if (house != null && house.type == Location.Type.HOUSE) {
            parts.add(
                DataRepository.persistPages(housePages(taskId, house.id), dataRepository.database, taskId, house.id)
                    .map(HouseDownloadFunction(this))
                    .toList()
                    .flatMapCompletable(HouseCompletableFunction(this))
            )
        }
        val organization = stateSubject.value?.piece as? OrganizationsTreeObj
        if (organization != null) {
            val leaves = LinkedHashSet<OrganizationsTreeObj>()
            collectDownloadable(organization, leaves)
            leaves.forEach { leaf ->
                parts.add(
                    dataRepository.downloadOrganization(taskId, leaf.id)
                        .map(OrganizationDownloadFunction(this))
                        .toList()
                        .flatMapCompletable(OrganizationCompletableFunction(this))
                )
            }
        }
        val done = AtomicInteger(0)
        return Completable.concat(parts.map { part ->
            part.doOnComplete { onProgress(done.incrementAndGet() * 100 / parts.size) }
        })
    }

    /** A house's rows from the server, page by page. */
    private fun housePages(taskId: Long, houseId: Long): Flowable<List<TaskDataDto>> {
        val pageIndex = AtomicInteger(0)
        val totalCount = AtomicLong(0L)
        return Single.create(HousePageRequest(dataRepository, taskId, houseId, pageIndex))
            .doOnSuccess(PageCounter(totalCount, 0))
            .repeatUntil(PageStopCondition(totalCount, pageIndex, 0))
            .map(PageItemsFunction.INSTANCE)
    }

    // Adds the ids of all leaf nodes of the tree to the result
    fun collectLeafIds(
        tree: OrganizationsTreeObj,
        result: MutableSet<Long>
    ) {
        // Only nodes typed LEAF are added; duplicate ids collapse in the set.
        if (tree.type == Organization.Type.LEAF) {
            result.add(tree.id)
        }
        // Children of a leaf are still walked; null data ends the branch, and recursion depth
        // equals tree depth.
        tree.data?.forEach { child ->
            collectLeafIds(child, result)
        }
    }
}

/** TreeViewModelFactory builds it, and the task-trees screen holds it, as TaskTreesViewModel. */
typealias TaskTreesViewModel = LocationsViewModel2

/** A tree's current pick as the report button reads it: value?.node is the picked item. */
class TreePick(private val subject: io.reactivex.subjects.BehaviorSubject<TreeObjectHolder>) {
    class Picked(val node: com.quadatro.core.data.model.TreeObjects.TreeDataObj?)

    val value: Picked? get() = subject.value?.let { Picked(it.obj) }
}
