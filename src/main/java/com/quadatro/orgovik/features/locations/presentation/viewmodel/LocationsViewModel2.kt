package com.quadatro.orgovik.features.locations.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.quadatro.core.data.DataRepository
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

    /** The location selection, as the download listener reads it. */
    val selectedTree get() = selectionSubject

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
