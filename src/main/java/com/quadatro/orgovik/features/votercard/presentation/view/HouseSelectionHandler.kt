/*
 * Applies a picked location hierarchy to the voter card. It stores each level on the fragment and,
 * unless the voter is unrelated, writes the house id to the voter, its offline change set and the
 * view model. It then re-enables the statistic button and hides the progress bar.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.uikit.OutlineButton
import app.locations.LocationHierarchyLoader

internal class HouseSelectionHandler(
    private val fragment: VoterFragment,
) : (LocationHierarchyLoader.Locations) -> Unit {
    override fun invoke(arg: LocationHierarchyLoader.Locations) {
        fragment.selectedCity = arg.municipality
        fragment.selectedMunicipality = arg.town
        fragment.selectedStreet = arg.settlement
        fragment.selectedHouse = arg.area
        // Unrelated voters keep their house id, and only the fragment's selections change.
        if (!fragment.viewModel.voter.unrelated) {
            fragment.viewModel.voter.houseId = arg.area.id
            fragment.viewModel.offlineChanges?.set(
                VoterLocationIdProperty,
                arg.area.id
            )
            fragment.viewModel.selectedHouseId = arg.area.id
        }
        // Safe calls make these UI steps no-ops once the fragment has no view.
        fragment.view?.findViewById<OutlineButton>(R.id.imageViewStatistic)?.isEnabled = true
        fragment.view?.findViewById<ProgressBar>(R.id.pbWait)?.hide()
    }
}
