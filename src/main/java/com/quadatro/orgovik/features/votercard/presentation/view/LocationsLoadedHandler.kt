/*
 * Fills the voter card's region, municipality and township from a loaded list of locations. It
 * picks the first location of each needed type and writes their titles to both the voter and its
 * offline change set. It then shows them in the edit fields.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.TextView
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R

internal class LocationsLoadedHandler(
    private val fragment: VoterFragment,
) : (List<Location>) -> Unit {
    override fun invoke(arg: List<Location>) {
        // find returns the first match or null, so a missing type leaves both the selection and
        // its derived title null.
        fragment.selectedCity = arg.find { it.type == com.quadatro.core.data.model.Location.Type.MUNICIPALITY }
        fragment.selectedMunicipality = arg.find { it.type == com.quadatro.core.data.model.Location.Type.TOWN }
        fragment.viewModel.voter.region = arg.find { it.type == com.quadatro.core.data.model.Location.Type.REGION }?.title
        // The safe call skips change tracking when offlineChanges is null, but the voter itself is
        // still updated.
        fragment.viewModel.offlineChanges?.set(
            InitRegionProperty,
            arg.find { it.type == com.quadatro.core.data.model.Location.Type.REGION }?.title
        )
        fragment.viewModel.voter.municipality = fragment.selectedCity?.title
        fragment.viewModel.offlineChanges?.set(
            InitMunicipalityProperty,
            fragment.selectedCity?.title
        )
        fragment.viewModel.voter.township = fragment.selectedMunicipality?.title
        fragment.viewModel.offlineChanges?.set(
            InitTownshipProperty,
            fragment.selectedMunicipality?.title
        )
        // The fields read back the voter's values just set above, so this must run after the
        // assignments.
        fragment.view?.findViewById<TextView>(R.id.voterMunicipalityEt)?.setText(fragment.viewModel.voter.municipality, TextView.BufferType.EDITABLE)
        fragment.view?.findViewById<TextView>(R.id.voterCityEt)?.setText(fragment.viewModel.voter.township, TextView.BufferType.EDITABLE)
        // The street text comes from a fixed decoded constant, not from the voter.
        fragment.view?.findViewById<TextView>(R.id.voterStreetEt)?.setText(strings.StringDecoder.decode(-1889243124657103L), TextView.BufferType.EDITABLE)
    }
}
