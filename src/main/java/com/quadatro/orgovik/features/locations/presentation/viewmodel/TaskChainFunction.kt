/*
 * Chooses by mode what to chain after a value. Mode 0 zips a FullTask with the locations loaded
 * for id. Any other mode wraps the saving of a geo point list, through GeoPointSaveCompletable, in
 * a Completable.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.features.territories.domain.GeoPointSaveCompletable
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import app.analytics.functions.MultiFunction
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * owner has to fit mode: a LocationsViewModel for 0 and a TreeInterractor otherwise; a mismatch
 * throws ClassCastException on apply.
 */
class TaskChainFunction(private val owner: Any,
                        private val id: Long,
                        private val mode: Int) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        return when (mode) {
            0 -> {
                val viewModel = owner as LocationsViewModel
                // The zip waits for the location load, then combines the task and the locations
                // with MultiFunction.TASK_TREE_PAIR; a failed load fails the whole Single.
                Single.zip(
                    Single.just(input as FullTask),
                    viewModel.locationsInteractor.loadLocations(id),
                    MultiFunction.TASK_TREE_PAIR
                )
            }
            else -> Completable.create(GeoPointSaveCompletable(owner as TreeInterractor, input as List<com.quadatro.core.data.model.GeoPointDto>, id))
        }
    }

}
