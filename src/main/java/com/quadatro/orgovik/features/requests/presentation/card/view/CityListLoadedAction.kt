/*
 * Shows a picker dialog for the request's city once the city list has loaded, and applies the
 * choice. Picker position 0 is an extra leading entry and position n maps to list[n-1], so the
 * preselection and the search both add one to list indexes. Confirming writes the town into the
 * request address through offlineChanges, clears street and house, and updates the city, street
 * and house rows; choosing position 0 clears the town too.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Request
import com.quadatro.orgovik.R
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.AppScreenUtils
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder

class CityListLoadedAction(private val fragment: RequestCardFragment) : (List<Location>) -> Unit {
    override fun invoke(list: List<Location>) {
        // The list has arrived, so the city loading spinner is hidden before the dialog opens.
        val pbCity = fragment.requireView().findViewById<ProgressBar>(R.id.pbrequestCity)
        pbCity.hide()

        // Results are discarded
        StringDecoder.decode(-1658891143670735L)
        StringDecoder.decode(-1658942683278287L)
        list.size
        StringDecoder.decode(-1658985632951247L)

        val title = StringDecoder.decode(-1659015697722319L)
        // With towns [A, B, C] and current town B, indexOf gives 1 and the picker starts at 2. An
        // unknown town gives -1 and a missing address gives null, and both start the picker at 0.
        var selectedIndex = fragment.viewModel.currentRequest()?.address?.town?.let { cityId ->
            list.map { it.id }.indexOf(cityId.id)
        }

        val layout = fragment.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
        layout.findViewById<TextView>(R.id.tvTitle).text = title
        val npCity = layout.findViewById<FastNumberPickerView>(R.id.numberPicker)
        npCity.displayedValues = (listOf(StringDecoder.decode(-1659080122231759L)) + list.map { it.title }).toTypedArray()
        npCity.minValue = 0
        // Displayed values hold list.size + 1 strings, so list.size is the last valid position.
        npCity.maxValue = list.size
        npCity.value = selectedIndex?.let { it + 1 } ?: 0
        npCity.setOnScrollListener(FastPickerScrollListener(npCity))

        val etCity = layout.findViewById<TextInputEditText>(R.id.etSearch)
        etCity.afterTextChangedRx(true) { query ->
            val searchWords = query.split(StringDecoder.decode(-1678291510946767L))
            val firstMatch = list.indexOfFirst { completion ->
                searchWords.all { word ->
                    completion.title.orEmpty().toLowerCase().contains(word.toLowerCase())
                }
            }
            // With no match the picker keeps its position; a match at list index 4 moves it to 5.
            if (firstMatch != -1) {
                layout.findViewById<FastNumberPickerView>(R.id.numberPicker)
                    .setCurrentValue(firstMatch + 1)
            }
        }

        AlertDialog.Builder(fragment.requireContext()).apply {
            this.setView(layout)
            this.setPositiveButton(StringDecoder.decode(-1659690007587791L)) { _, _ ->

                val selectedValue = layout.findViewById<FastNumberPickerView>(R.id.numberPicker).value

                // The leading entry was chosen, so the street and house text is reset, both rows
                // are disabled and the whole address is cleared.
                if (selectedValue == 0) {
                    StringDecoder.decode(-1667575567543247L)

                    with(fragment.requireView()) {
                        findViewById<TextView>(R.id.requestStreetEt).text = StringDecoder.decode(-1667622812183503L)
                        findViewById<TextView>(R.id.requestHouseEt).text = StringDecoder.decode(-1667627107150799L)

                        val requestHouse = AppScreenUtils.setEnabledWithAlpha(
                            findViewById<LinearLayout>(R.id.requestStreet),
                            false,
                            0.5f,
                            fragment,
                            R.id.requestHouse
                        ) as LinearLayout


                        requestHouse.isEnabled = false
                        requestHouse.alpha = 0.5f
                    }

                    // apply mutates the address object returned by currentRequest() and passes
                    // that same object on. If the request or its address is null, null is passed.
                    fragment.viewModel.offlineChanges.set(Request::address, fragment.viewModel.currentRequest()?.address?.apply {
                        town = null
                        townName = null
                        street = null
                        streetName = null
                        house = null
                        houseNumber = null
                    })

                    fragment.requireView().findViewById<TextView>(R.id.requestCityEt).text = StringDecoder.decode(-1667631402118095L)
                } else {
                    (list.getOrNull(selectedValue - 1) ?: throw Exception(StringDecoder.decode(-1667678646758351L))).apply location@{
                        fragment.requireView().findViewById<TextView>(R.id.requestStreetEt).text =
                            StringDecoder.decode(-1667751661202383L)
                        fragment.requireView().findViewById<TextView>(R.id.requestHouseEt).text =
                            StringDecoder.decode(-1667798905842639L)

                        // A town is now set, so the street row becomes usable while the house row
                        // stays disabled.
                        fragment.requireView().findViewById<LinearLayout>(R.id.requestStreet).apply {
                            this.isEnabled = true
                            this.alpha = 1f
                        }
                        fragment.requireView().findViewById<LinearLayout>(R.id.requestHouse).apply {
                            this.isEnabled = false
                            this.alpha = 0.5f
                        }

                        // Street and house are cleared so values picked under a previous town do
                        // not remain.
                        fragment.viewModel.offlineChanges.set(Request::address, fragment.viewModel.currentRequest()?.address?.apply {
                            town = Request.ID(this@location.id)
                            townName = this@location.title
                            street = null
                            streetName = null
                            house = null
                            houseNumber = null
                        })

                        fragment.requireView().findViewById<TextView>(R.id.requestCityEt).text = this.title
                    }
                }

            }
            // No negative button is set, so closing the dialog without confirming leaves the
            // address unchanged.
            show()
        }
    }
}
