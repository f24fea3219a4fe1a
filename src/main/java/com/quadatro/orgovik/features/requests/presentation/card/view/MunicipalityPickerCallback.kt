/*
 * Opens a dialog for choosing the request's municipality once the list of locations has loaded,
 * and writes the choice back to the request card. The callback hides the loading spinner and fills
 * a picker with a placeholder entry followed by every municipality title. It preselects the saved
 * municipality and lets the search field scroll the picker to the first match. Confirming mutates
 * the request's address in place, records it in the view model's offline changes, updates the
 * municipality text, and enables or disables the street and house rows. A confirmed choice always
 * resets street and house, so they must be picked again in that order.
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
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder
import java.util.Locale

/**
 * Implements the function type (List<Location>) -> Unit, so an instance can be passed directly as
 * the municipality-list callback; it holds only the fragment and reads view-model state on each
 * call.
 */
internal class MunicipalityPickerCallback
(
    private val fragment: RequestCardFragment
) : (List<Location>) -> Unit
{
    // List order defines picker positions: entry i appears at picker value i + 1, because value 0
    // is the placeholder.
    override fun invoke(municipalities: List<Location>)
    {
        fragment
            .requireView()
            .findViewById<ProgressBar>(R.id.pbrequestMunicipality)
            .hide()

        StringDecoder.decode(-1668327186820047L)
        StringDecoder.decode(-1668348661656527L)
        municipalities.size
        StringDecoder.decode(-1668391611329487L)

        val headerText = StringDecoder.decode(-1668421676100559L)

        // Gives the position of the saved municipality in the list, or null when the request,
        // address, municipality or its id is null; an id not in the list gives -1. Example: a
        // saved id found at index 2 gives 2, which the picker shows as value 3.
        val selectedIndex = (fragment.viewModel.request?.address?.municipality?.id)
            ?.let(municipalities.map { it.id }::indexOf)

        // Inflated with no parent because the dialog builder attaches the view through setView
        // below.
        val dialogLayout = fragment
            .layoutInflater
            .inflate(
                R.layout.dialog_stringpicker,
                null
            )

        dialogLayout
            .findViewById<TextView>(R.id.tvTitle)
            .text = headerText

        dialogLayout
            .findViewById<FastNumberPickerView>(R.id.numberPicker)
            .apply {

                // The leading placeholder entry shifts every list item by one position.
                val displayedValues = listOf(StringDecoder.decode(-1668520460348367L)) + municipalities.map { it.title }

                // The array holds size + 1 labels, matching the range 0..maxValue set below, so
                // every value has a label.
                this.displayedValues = displayedValues.toTypedArray()

                this.minValue = 0
                // With an empty list the range is 0..0, and only the placeholder can be chosen.
                this.maxValue = municipalities.size
                // Shifts the saved index past the placeholder. A missing id (-1) becomes 0, so an
                // unknown saved municipality opens on the placeholder, the same as null.
                this.value = selectedIndex?.let {

                    it + 1
                } ?: 0

                this.setOnScrollListener(FastPickerScrollListener(this))
            }

        val etSearch = dialogLayout.findViewById<TextInputEditText>(R.id.etSearch)

        // Runs for every edit but not for the initial text. Matching ignores case in the
        // default locale, and when no title matches the picker stays where it is.
        etSearch
            .afterTextChangedRx(
                skipInitialValue = true
            ) {

                // Splitting never yields an empty list. An empty query gives one empty token,
                // which every title contains, so clearing the field scrolls to the first
                // municipality (value 1). A null title matches only empty tokens.
                val queryTokens = it.split(StringDecoder.decode(-1659973475429327L))

                // Scroll to the first municipality whose title contains every search token.
                val filteredMunicipalities = municipalities
                    .indexOfFirst { municipality ->

                        queryTokens.isEmpty() || queryTokens.all { queryToken ->

                            municipality.title.orEmpty().lowercase(Locale.getDefault()).contains(queryToken.lowercase(Locale.getDefault()))
                        }
                    }

                if (filteredMunicipalities != -1)
                {
                    // Example: a first match at list index 4 selects picker value 5.
                    dialogLayout
                        .findViewById<FastNumberPickerView>(R.id.numberPicker)
                        .selectValue(filteredMunicipalities + 1)
                }
            }

        // Only the positive button applies a choice; closing the dialog any other way leaves the
        // request and the form unchanged.
        val builder = AlertDialog
            .Builder(fragment.requireContext())
            .setView(dialogLayout)
            .setPositiveButton(StringDecoder.decode(-1669130345704399L))
            {
                    _, _ ->

                val selectedIndex = dialogLayout
                    .findViewById<FastNumberPickerView>(R.id.numberPicker)
                    .value

                when (selectedIndex)
                {
                    0 ->
                    {
                        fragment
                            .requireView()
                            .findViewById<LinearLayout>(R.id.requestMunicipality)
                            .apply {

                                findViewById<TextView>(R.id.requestMunicipalityEt).text = StringDecoder.decode(-1669020401540879L)
                            }

                        // apply mutates the address object held by viewModel.request and returns
                        // that same object, so the request already shows the cleared fields when
                        // the change is recorded; null is recorded when the request or address is
                        // null. Street and house are cleared with the municipality so nothing from
                        // the old selection survives.
                        fragment.viewModel.offlineChanges.set(
                            Request::address,
                            fragment.viewModel.request?.address?.apply {


                                this.municipality = null
                                this.municipalityName = null
                                this.street = null
                                this.streetName = null
                                this.house = null
                                this.houseNumber = null
                            })

                        fragment
                            .requireView()
                            .findViewById<TextView>(R.id.requestMunicipalityEt)
                            .text = StringDecoder.decode(-1669025782486479L)

                        // With no municipality set, the street and house rows are disabled and
                        // drawn at half opacity.
                        fragment
                            .requireView()
                            .findViewById<LinearLayout>(R.id.requestStreet)
                            .apply {

                                this.isEnabled = false
                                this.alpha = 0.5f
                            }

                        fragment
                            .requireView()
                            .findViewById<LinearLayout>(R.id.requestHouse)
                            .apply {

                                this.isEnabled = false
                                this.alpha = 0.5f
                            }
                    }

                    else ->
                    {
                        // Undoes the placeholder offset: value 3 reads municipalities[2]. An index
                        // outside the list throws instead of saving.
                        val selectedItem = municipalities.elementAtOrNull(selectedIndex - 1)
                            ?: throw Exception(StringDecoder.decode(-1669134625344783L))

                        val municipalityName = selectedItem.title

                        fragment
                            .requireView()
                            .findViewById<LinearLayout>(R.id.requestMunicipality)
                            .apply {

                                findViewById<TextView>(R.id.requestMunicipalityEt).text = StringDecoder.decode(-1669073103602239L)
                            }

                        // Uses the same in-place mutation as the placeholder branch, but stores
                        // the new id and title. It resets street and house so they must be chosen
                        // again for this municipality.
                        fragment.viewModel.offlineChanges.set(
                            Request::address,
                            fragment.viewModel.request?.address?.apply {

                                this.municipality = Request.ID(selectedItem.id)
                                this.municipalityName = selectedItem.title
                                this.street = null
                                this.streetName = null
                                this.house = null
                                this.houseNumber = null
                            })

                        fragment
                            .requireView()
                            .findViewById<TextView>(R.id.requestMunicipalityEt)
                            .text = municipalityName

                        // The street row becomes usable now that a municipality is set. The house
                        // row stays disabled until StreetPickerCallback records a street.
                        fragment
                            .requireView()
                            .findViewById<LinearLayout>(R.id.requestStreet)
                            .apply {

                                this.isEnabled = true
                                this.alpha = 1.0f
                            }

                        fragment
                            .requireView()
                            .findViewById<LinearLayout>(R.id.requestHouse)
                            .apply {

                                this.isEnabled = false
                                this.alpha = 0.5f
                            }
                    }
                }
            }

        builder.show()
    }
}
