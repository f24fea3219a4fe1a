/*
 * Turns a loaded list of municipality locations into a picker dialog and applies the choice to the
 * voter form. The progress bar is hidden first. The dialog lists a "nothing selected" slot
 * followed by the locations in the order received, and the search field scrolls to the first title
 * that matches every typed fragment. Confirming either clears the municipality and every address
 * level below it, or stores the chosen location and resets the fields below it. After a choice,
 * the locations under it are fetched, and the voter's region is set from the entry typed as a
 * region.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.RxHelpers
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import helpers.UiHelpers
import strings.StringDecoder

internal class MunicipalityPickerLoadListener(
    private val fragment: VoterFragment,
) : (List<Location>) -> Unit {

    override fun invoke(locations: List<Location>) {
        fragment.requireView().findViewById<ProgressBar>(R.id.pbVoterMunicipality).hide()

        val title = StringDecoder.decode(-1910765205777359L)

        val item = fragment.selectedCity?.let { fragment.selectedCity }
        // indexOf works on the list as given, without sorting, so the index matches the picker
        // slots built below. A stored selection missing from the list gives -1, which becomes slot
        // 0.
        val index = item?.let { locations.indexOf(it) }

        val view = fragment.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        val picker = view.findViewById<FastNumberPickerView>(R.id.numberPicker)
        // The first entry stands for "nothing selected"
        val municipalityValues = listOf(StringDecoder.decode(-1910863990025167L)) +
                locations.map { location -> location.title }
        picker.displayedValues = municipalityValues.toTypedArray()
        picker.minValue = 0
        picker.maxValue = locations.size
        // A picker slot is the list index plus one, so the third location (index 2) opens at slot
        // 3.
        picker.value = index?.plus(1) ?: 0
        picker.setOnScrollListener(FastPickerScrollListener(picker))

        val et = view.findViewById<TextInputEditText>(R.id.etSearch)
        // The typed text is split on the separator, and the search finds the first location whose
        // lowercased title contains every fragment. A null title counts as empty.
        et.afterTextChangedRx(true) { newText ->
            val splitString = newText.split(StringDecoder.decode(-1876366812703695L))
            val foundIndex = locations.indexOfFirst { item ->
                splitString.all { string ->
                    item.title.orEmpty().toLowerCase().contains(string.toLowerCase())
                }
            }
            // With no match the picker stays where it is; a match at index 0 scrolls to slot 1,
            // just past the empty entry.
            if (foundIndex != -1) {
                view.findViewById<FastNumberPickerView>(R.id.numberPicker)
                    .scrollToValue(foundIndex + 1)
            }
        }

        val builder = AlertDialog.Builder(fragment.requireContext()).apply {
            this.setView(view)
            this.setPositiveButton(StringDecoder.decode(-1911473875381199L)) { _, _ ->
                val holder = fragment.requireView()
                val index = view.findViewById<FastNumberPickerView>(R.id.numberPicker).value

                // Slot 0 means nothing was chosen, so the city, street and house fields get their
                // hint texts, and all three rows are disabled and dimmed to half alpha.
                if (index == 0) {
                    val selectCityHint = StringDecoder.decode(-1870353858489295L)
                    val selectStreetHint = StringDecoder.decode(-1870358153456591L)
                    val selectHouseHint = StringDecoder.decode(-1870362448423887L)


                    val city = holder.findViewById<TextView>(R.id.voterCityEt)
                    city.text = selectCityHint
                    val street = holder.findViewById<TextView>(R.id.voterStreetEt)
                    street.text = selectStreetHint
                    val house = holder.findViewById<TextView>(R.id.voterHouseEt)
                    house.text = selectHouseHint

                    val cityHolder = holder.findViewById<LinearLayout>(R.id.voterCity)
                    cityHolder.isEnabled = false
                    cityHolder.alpha = .5f
                    val streetHolder = holder.findViewById<LinearLayout>(R.id.voterStreet)
                    streetHolder.isEnabled = false
                    streetHolder.alpha = .5f
                    val houseHolder = holder.findViewById<LinearLayout>(R.id.voterHouse)
                    houseHolder.isEnabled = false
                    houseHolder.alpha = .5f

                    // All four selections are cleared so the fragment state matches the emptied
                    // fields.
                    fragment.selectedCity = null
                    fragment.selectedMunicipality = null
                    fragment.selectedStreet = null
                    fragment.selectedHouse = null

                    val municipalityHint = StringDecoder.decode(-1870366743391183L)
                    holder.findViewById<TextView>(R.id.voterMunicipalityEt).text =
                        municipalityHint
                } else {
                    // Slot i maps back to locations[i - 1]; an index outside the list throws an
                    // Exception instead of returning a location.
                    val location = locations.getOrNull(index - 1)
                        ?: throw Exception(
                            StringDecoder.decode(-1870413988031439L),
                        )

                    val city = holder.findViewById<TextView>(R.id.voterCityEt)
                    city.text = StringDecoder.decode(-1870487002475471L)
                    val street = holder.findViewById<TextView>(R.id.voterStreetEt)
                    street.text = StringDecoder.decode(-1870534247115727L)
                    val house = holder.findViewById<TextView>(R.id.voterHouseEt)
                    house.text = StringDecoder.decode(-1870538542083023L)

                    // Only the city row becomes usable; the street and house rows stay disabled
                    // and dimmed at half alpha.
                    val cityHolder = holder.findViewById<LinearLayout>(R.id.voterCity)
                    cityHolder.isEnabled = true
                    cityHolder.alpha = 1.0f
                    val streetHolder = holder.findViewById<LinearLayout>(R.id.voterStreet)
                    streetHolder.isEnabled = false
                    streetHolder.alpha = .5f
                    val houseHolder = holder.findViewById<LinearLayout>(R.id.voterHouse)
                    houseHolder.isEnabled = false
                    houseHolder.alpha = .5f

                    // The chosen location is stored in selectedCity, while selectedMunicipality,
                    // selectedStreet and selectedHouse are cleared; the fetch below reads
                    // selectedCity.
                    fragment.selectedCity = location
                    fragment.selectedMunicipality = null
                    fragment.selectedStreet = null
                    fragment.selectedHouse = null

                    holder.findViewById<TextView>(R.id.voterMunicipalityEt).text =
                        location.title

                    // Loads the locations under the chosen id on the computation schedulers, bound
                    // to the fragment's root view, and reports any error. On success, the title of
                    // the first REGION-typed entry, or null if there is none, is written to the
                    // voter and to the change set when that set exists.
                    fragment.selectedCity?.also { city ->
                        val source = fragment.viewModel.getLocations(city.id)
                            .applyComputationSchedulersMaybe()
                        val root = fragment.requireView()
                        RxHelpers.bindToView(-1870542837050319L, root, source, root)
                            .subscribeMaybeAndTrace({ error ->
                                UiHelpers.reportError(-1878445576874959L, error)
                            }) { locations ->
                                fragment.viewModel.voter.region =
                                    locations.find { it.type == Location.Type.REGION }?.title
                                fragment.viewModel.changes?.set(
                                    Voter::region,
                                    locations.find { it.type == Location.Type.REGION }?.title,
                                )
                            }
                    }
                }
            }

        }
        // Shows the dialog. The positive-button code above runs only when the user confirms.
        UiHelpers.showDialog(builder, -1911486760283087L)
    }
}
