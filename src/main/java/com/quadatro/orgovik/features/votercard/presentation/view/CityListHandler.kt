/*
 * Receives the loaded city list, hides its progress bar and shows a picker dialog whose first
 * entry stands for no city, followed by each location title. The current municipality is
 * preselected. Typing in the search field scrolls to the first matching title. Confirming writes
 * the choice into the fragment's selected municipality, street and house and into the matching
 * text fields. Picker values are therefore always one more than the list index.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder
import app.helpers.AppUtils

class CityListHandler(private val fragment: VoterFragment): Function1<List<Location>, Unit> {
    override fun invoke(list: List<Location>) {
        fragment.requireView().findViewById<ProgressBar>(R.id.pbVoterCity).hide()

        // Computed without being used
        StringDecoder.decode(-1877255870933967L)
        StringDecoder.decode(-1877307410541519L)
        list.size
        StringDecoder.decode(-1877350360214479L)

        val layoutId = R.layout.dialog_stringpicker

        val title = StringDecoder.decode(-1877380424985551L)

        // Position of the current municipality in this list: null if none is selected, -1 if the
        // selected one is not in the list. With index 2 the picker starts at value 3, while both
        // null and -1 start on value 0, the placeholder.
        val defaultIndex = fragment.selectedMunicipality?.let { city -> list.indexOf(city) }


        fun makeDialog(): AlertDialog.Builder {
            val current = defaultIndex


            // The picker inflation
            val pickerView = fragment.layoutInflater.inflate(layoutId, null)
            pickerView.findViewById<TextView>(R.id.tvTitle).text = title

            // Setting up the picker
            val picker: FastNumberPickerView = pickerView.findViewById(R.id.numberPicker)
            // First item is a placeholder that stands for no selection
            val displayedValues = listOf(StringDecoder.decode(-1877444849494991L)) + list.map { it.title }
            picker.displayedValues = displayedValues.toTypedArray()
            picker.minValue = 0
            // Values run from 0 to list.size because the placeholder takes 0, so five cities give
            // values 0 to 5.
            picker.maxValue = list.size
            // display the current entry pre-selected
            picker.value = current?.inc() ?: 0

            picker.setOnScrollListener(FastPickerScrollListener(picker))

            // search logic
            val search = pickerView.findViewById<TextInputEditText>(R.id.etSearch)
            search.afterTextChangedRx(true) { text ->
                val parts = text.split(StringDecoder.decode(-1872660255927247L))
                val index = list.indexOfFirst { value ->
                    parts.all { stringPart -> value.title.orEmpty().toLowerCase().contains(stringPart.toLowerCase()) }
                }

                if (index == -1) return@afterTextChangedRx
                // +1 skips the placeholder at value 0, and with no match the picker stays where it
                // is.
                pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker).scrollToValue(index+1)
            }

            // Only the builder is returned here, and AppUtils.showDialog below displays it.
            return AlertDialog.Builder(fragment.requireContext()).apply {
                setView(pickerView)


                // The picker value is read when the button is pressed, so it reflects any
                // scrolling or search done in the dialog.
                setPositiveButton(StringDecoder.decode(-1878054734851023L)) { _, _ ->
                    val index = pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker).value
                    // index 0 is the placeholder item, which has no value; the rest are shifted by one
                    if (index == 0){
                        StringDecoder.decode(-1879901570788303L)
                        fragment.requireView().findViewById<TextView>(R.id.voterStreetEt).text = StringDecoder.decode(-1879948815428559L)
                        fragment.requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1879953110395855L)
                        // Without a city, the street and house fields are disabled and dimmed to
                        // half opacity, and all three selections are cleared.
                        val street = fragment.requireView().findViewById<LinearLayout>(R.id.voterStreet)
                        street.isEnabled = false
                        street.alpha = 0.5f
                        val house = fragment.requireView().findViewById<LinearLayout>(R.id.voterHouse)
                        house.isEnabled = false
                        house.alpha = 0.5f
                        fragment.selectedMunicipality = null
                        fragment.selectedStreet = null
                        fragment.selectedHouse = null
                        fragment.requireView().findViewById<TextView>(R.id.voterCityEt).text = StringDecoder.decode(-1879957405363151L)
                    }
                    else{
                        // Value minus one maps back to the list index, and a value outside the
                        // list throws an Exception instead of picking another city.
                        val choosedItem = list.getOrNull(pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker).value - 1)
                                ?: throw Exception(StringDecoder.decode(-1880004650003407L))
                        val displayed = choosedItem.title

                        fragment.requireView().findViewById<TextView>(R.id.voterStreetEt).text = StringDecoder.decode(-1880077664447439L)
                        fragment.requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1880124909087695L)
                        // A chosen city enables the street field while house stays disabled, and
                        // street and house are reset so none from an earlier city remains.
                        val street = fragment.requireView().findViewById<LinearLayout>(R.id.voterStreet)
                        street.isEnabled = true
                        street.alpha = 1.0f
                        val house = fragment.requireView().findViewById<LinearLayout>(R.id.voterHouse)
                        house.isEnabled = false
                        house.alpha = 0.5f
                        fragment.selectedMunicipality = choosedItem
                        fragment.selectedStreet = null
                        fragment.selectedHouse = null
                        fragment.requireView().findViewById<TextView>(R.id.voterCityEt).text = displayed
                    }
                }
            }
        }

        AppUtils.showDialog(makeDialog(), -1878067619752911L)
    }
}
