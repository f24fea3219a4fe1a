/*
 * Receives a loaded street list, hides the street loading spinner and shows a dialog with a
 * scrolling picker of street titles and a search field. The picker holds a placeholder entry at
 * position 0 followed by the streets, so picker position n maps to list index n - 1.
 * StreetPickerClickListener relies on that offset when the positive button is pressed. The
 * fragment's current street is preselected when it is found in the list.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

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
import dialogs.showDialog
import strings.StringDecoder
import java.util.Locale

internal class StreetListHandler(val voterFragment: VoterFragment) : (List<Location>) -> Unit {
    override fun invoke(it: List<Location>) {
        voterFragment.requireView().findViewById<ProgressBar>(R.id.pbVoterStreet).hide()
        // results unused
        StringDecoder.decode(-1871255801621455L)
        StringDecoder.decode(-1871311636196303L)
        it.size
        StringDecoder.decode(-1871354585869263L)
        val title = StringDecoder.decode(-1871384650640335L)
        val dialog = AlertDialog.Builder(voterFragment.requireContext())
        // Null when no street is selected, and -1 when the selected street is not equal to any
        // entry in the list.
        val selectedStreetIdx = voterFragment.selectedStreet?.let { sel ->
            it.indexOf(sel)
        }
        val view =
            voterFragment.layoutInflater.inflate(
                R.layout.dialog_stringpicker,
                null
            )
        view.findViewById<TextView>(R.id.tvTitle).text = title
        val numberPickerView =
            view.findViewById<FastNumberPickerView>(R.id.numberPicker)
        numberPickerView.displayedValues =
            (listOf(StringDecoder.decode(-1871449075149775L)) + it.map { s -> s.title }).toTypedArray()
        numberPickerView.minValue = 0
        // maxValue equals the list size rather than size - 1 because of the extra placeholder
        // entry, so an empty list leaves only position 0.
        numberPickerView.maxValue = it.size
        numberPickerView.value =
            selectedStreetIdx?.let { idx -> idx + 1 } ?: 0
        numberPickerView.setOnScrollListener(FastPickerScrollListener(numberPickerView))
        val searchTIL = view.findViewById<TextInputEditText>(R.id.etSearch)
        // Each text change splits the query into tokens and scrolls to the first street whose
        // title contains every token, ignoring case under the default locale. A null title counts
        // as empty, and no match leaves the picker where it is.
        searchTIL.afterTextChangedRx(true) { search ->
            val tokens = search.split(StringDecoder.decode(-1886588834868175L))
            val collectionDTOS = it
            val firstIndexOf = collectionDTOS.indexOfFirst { selector -> tokens.all { token -> selector.title.orEmpty().lowercase(Locale.getDefault()).contains(token.lowercase(Locale.getDefault())) } }
            // The +1 skips the placeholder entry, so a match at list index 0 scrolls to position
            // 1.
            if (firstIndexOf != -1)
                view.findViewById<FastNumberPickerView>(R.id.numberPicker)
                    .scrollToValue(firstIndexOf + 1)
        }
        dialog.setView(view)
        // The positive button gets the inflated view and the same list, and reads the picker value
        // only when clicked.
        dialog.setPositiveButton(
            StringDecoder.decode(-1872058960505807L),
            StreetPickerClickListener(view, it, voterFragment)
        )
        dialog.showDialog(-1872071845407695L)
    }
}
