/*
 * Opens a dialog for choosing the request's street once the street list has loaded, one level
 * below the municipality picker. It hides the street spinner, lists a placeholder followed by
 * every street title, preselects the saved street, and lets the search field scroll to the first
 * match. Confirming mutates the request's address in place and records it in the view model's
 * offline changes under clearedStreetAddressProperty or selectedStreetAddressProperty. It then
 * updates the street and house rows. A confirmed choice always resets the house, which must be
 * picked again.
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
 * Implements the function type, so an instance can be passed as the street-list callback.
 * StreetPickerErrorCallback hides the same spinner on failure.
 */
internal class StreetPickerCallback
(
    private val fragment: RequestCardFragment
) : (List<Location>) -> Unit
{
    override fun invoke(streets: List<Location>)
    {
        fragment
            .requireView()
            .findViewById<ProgressBar>(R.id.pbrequestStreet)
            .hide()

        StringDecoder.decode(-1660463101701071L)
        StringDecoder.decode(-1660518936275919L)
        streets.size
        StringDecoder.decode(-1660561885948879L)

        val headerText = StringDecoder.decode(-1660591950719951L)

        // Gives the index of the saved street id, or null when any link from the request to the
        // street id is null; an absent id gives -1. After the +1 below, both -1 and null open on
        // the placeholder.
        val selectedIndex = (fragment.viewModel.request?.address?.street?.id)
            ?.let(streets.map { it.id }::indexOf)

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
                val displayedValues = listOf(StringDecoder.decode(-1660656375229391L)) + streets.map { it.title }

                // Holds size + 1 labels, one for each value in 0..maxValue; an empty list leaves
                // only the placeholder.
                this.displayedValues = displayedValues.toTypedArray()

                this.minValue = 0
                this.maxValue = streets.size
                this.value = selectedIndex?.let {

                    it + 1
                } ?: 0

                this.setOnScrollListener(FastPickerScrollListener(this))
            }

        val etSearch = dialogLayout.findViewById<TextInputEditText>(R.id.etSearch)

        // Invoked for every edit but not for the initial text. Matching ignores case in the default
        // locale, and no match leaves the selection as is.
        etSearch
            .afterTextChangedRx(
                skipInitialValue = true
            ) {

                // An empty query splits into one empty token that every title contains, so
                // clearing the search scrolls to the first street (value 1).
                val queryTokens = it.split(StringDecoder.decode(-1670655059094479L))

                // Scroll to the first street whose title contains every search token.
                val matchIndex = streets
                    .indexOfFirst { street ->

                        queryTokens.isEmpty() || queryTokens.all { queryToken ->

                            street.title.orEmpty().lowercase(Locale.getDefault()).contains(queryToken.lowercase(Locale.getDefault()))
                        }
                    }

                if (matchIndex != -1)
                {
                    // Example: a match at index 0 selects value 1, the first real street.
                    dialogLayout
                        .findViewById<FastNumberPickerView>(R.id.numberPicker)
                        .selectValue(matchIndex + 1)
                }
            }

        // Only the positive button changes anything; dismissing the dialog any other way keeps the
        // current street.
        val builder = AlertDialog
            .Builder(fragment.requireContext())
            .setView(dialogLayout)
            .setPositiveButton(StringDecoder.decode(-1661266260585423L))
            {
                    _, _ ->

                val selectedIndex = dialogLayout
                    .findViewById<FastNumberPickerView>(R.id.numberPicker)
                    .value

                when (selectedIndex)
                {
                    // The placeholder clears street and house but leaves the municipality fields
                    // as they are.
                    0 ->
                    {
                        StringDecoder.decode(-1678643698265039L)

                        fragment
                            .requireView()
                            .findViewById<TextView>(R.id.requestHouseEt)
                            .text = StringDecoder.decode(-1678690942905295L)

                        // The house row is disabled and dimmed because no street is set.
                        fragment
                            .requireView()
                            .findViewById<LinearLayout>(R.id.requestHouse)
                            .apply {

                                this.isEnabled = false
                                this.alpha = 0.5f
                            }

                        // apply changes the address inside viewModel.request directly and returns
                        // it, so the request is updated before the change is recorded. Null is
                        // recorded when the request or address is null.
                        fragment.viewModel.offlineChanges.set(
                            clearedStreetAddressProperty,
                            fragment.viewModel.request?.address?.apply {

                                this.street = null
                                this.streetName = null
                                this.house = null
                                this.houseNumber = null
                            })

                        fragment
                            .requireView()
                            .findViewById<TextView>(R.id.requestStreetEt)
                            .text = StringDecoder.decode(-1678695237872591L)
                    }

                    else ->
                    {
                        // Value 3 reads streets[2]; an index outside the list throws instead of
                        // saving.
                        val selectedItem = streets.elementAtOrNull(selectedIndex - 1)
                            ?: throw Exception(StringDecoder.decode(-1678742482512847L))

                        val streetName = selectedItem.title

                        fragment
                            .requireView()
                            .findViewById<TextView>(R.id.requestHouseEt)
                            .text = StringDecoder.decode(-1678815496956879L)

                        // A chosen street makes the house row usable.
                        fragment
                            .requireView()
                            .findViewById<LinearLayout>(R.id.requestHouse)
                            .apply {

                                this.isEnabled = true
                                this.alpha = 1.0f
                            }

                        // Stores the new street id and title and drops the house, so a house from
                        // the earlier street is not kept.
                        fragment.viewModel.offlineChanges.set(
                            selectedStreetAddressProperty,
                            fragment.viewModel.request?.address?.apply {

                                this.street = Request.ID(selectedItem.id)
                                this.streetName = selectedItem.title
                                this.house = null
                                this.houseNumber = null
                            })

                        fragment
                            .requireView()
                            .findViewById<TextView>(R.id.requestStreetEt)
                            .text = streetName
                    }
                }
            }

        builder.show()
    }
}
