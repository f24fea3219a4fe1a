/*
 * Function object that, given a chosen voter, sets the owning fragment's view model filter to
 * PASSED_BY_SOMEONE for that voter.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilter
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilterType

class FilterPopupCustomUserAction(
	private val owner: LocationsFragment
) : (VoterUI) -> Unit {
	override operator fun invoke(voter: VoterUI) {
		owner.viewModel.setFilter(
			FlatFilter(FlatFilterType.PASSED_BY_SOMEONE, voter))
	}
}
