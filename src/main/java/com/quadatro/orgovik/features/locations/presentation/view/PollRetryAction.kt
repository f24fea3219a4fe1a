/*
 * Reopens the grid popup for the view saved in the view model.
 */
package com.quadatro.orgovik.features.locations.presentation.view

class PollRetryAction(private val fragment: LocationsFragment) : () -> Unit {
override fun invoke() {
    fragment.viewModel.view?.let {
        // Clearing it first makes repeat calls do nothing until a new view is stored.
        fragment.viewModel.view=null
        fragment.showGridPopup(it.locationId,it.position)
    }
}
}
