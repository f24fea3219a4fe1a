/*
 * Applies a picked location list to the voter card. For municipality, town, street and house it
 * takes the first entry of that type. It writes that entry's title to voterUi, records it in the
 * offline changes when they exist, and fills the matching text field. It also stores the entry in
 * a fragment selection field. Region is handled last, with no text field.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.TextView
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R

class LocationsListener(
    private val fragment: VoterFragment
) : Function1<List<Location>, Unit> {
    override fun invoke(value: List<Location>) {
        // find returns the first match, so later entries of the same type are ignored; with no
        // match the let block is skipped and voterUi keeps its old value.
        val municipality = value.find {
            it.type == Location.Type.MUNICIPALITY
        }

        municipality?.let {
            fragment.viewModel.voterUi.municipality = municipality.title

            fragment.viewModel.offlineChanges?.set(
                property = MunicipalityProperty,
                value = municipality.title
            )

            // The fragment's view is null when it has no view, and then only the model and offline
            // changes are updated.
            fragment.view?.findViewById<TextView>(R.id.voterMunicipalityEt)?.setText(
                municipality.title,
                TextView.BufferType.EDITABLE
            )
        }

        // Assigned outside the let, so a list lacking this type sets the selection to null instead
        // of keeping the previous one.
        fragment.selectedCity = municipality

        val township = value.find {
            it.type == Location.Type.TOWN
        }

        township?.let {
            fragment.viewModel.voterUi.township = township.title

            fragment.viewModel.offlineChanges?.set(
                property = TownshipProperty,
                value = township.title
            )

            fragment.view?.findViewById<TextView>(R.id.voterCityEt)?.setText(
                township.title, TextView.BufferType.EDITABLE
            )
        }

        fragment.selectedMunicipality = township

        val street = value.find {
            it.type == Location.Type.STREET
        }

        street?.let {
            fragment.viewModel.voterUi.street = street.title

            fragment.viewModel.offlineChanges?.set(
                property = StreetProperty,
                value = street.title
            )

            fragment.view?.findViewById<TextView>(R.id.voterStreetEt)?.setText(
                street.title, TextView.BufferType.EDITABLE
            )
        }

        fragment.selectedStreet = street

        val house = value.find {
            it.type == Location.Type.HOUSE
        }

        house?.let {
            fragment.viewModel.voterUi.house = house.title

            fragment.viewModel.offlineChanges?.set(
                property = HouseProperty,
                value = house.title
            )

            fragment.view?.findViewById<TextView>(R.id.voterHouseEt)?.setText(
                house.title, TextView.BufferType.EDITABLE
            )
        }

        fragment.selectedHouse = house

        // Region is assigned without a null check, so with no REGION entry both voterUi.region and
        // the offline change get null; a list holding only a STREET clears the region.
        with(fragment.viewModel.voterUi) {
            region = value.find { it.type == Location.Type.REGION }?.title

            fragment.viewModel.offlineChanges?.set(
                property = RegionProperty,
                value = value.find { it.type == Location.Type.REGION }?.title
            )
        }
    }
}
