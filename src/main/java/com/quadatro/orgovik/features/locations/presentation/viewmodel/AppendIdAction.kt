/*
 * Adds one location id to the view model's selectedIds subject when run; a missing current value
 * counts as empty, so the first id yields a one-element collection.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import io.reactivex.functions.Action

class AppendIdAction(private val viewModel: LocationsViewModel,
                     private val locationId: Long) : Action {

    override fun run() {
        viewModel.selectedIds.onNext((viewModel.selectedIds.value.orEmpty() + locationId))
    }
}
