/*
 * Receives the loaded street list, hides the street progress bar and shows a picker dialog. The
 * picker holds a leading placeholder entry followed by every street title, so picker values are
 * offset by one from list indices: value 0 is the placeholder and value i+1 is streets[i]. A
 * search field scrolls the picker to the first matching street. The positive button hands the
 * dialog view, the list and the fragment to StreetPickerClickListener.
 */
package com.quadatro.orgovik.features.user.presentation.view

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
import app.helpers.AppUtils
import strings.StringDecoder

internal class StreetPickerHandler(private val userCard: UserCardFragment) : (List<Location>) -> Unit {
    override fun invoke(streets: List<Location>) {
        userCard.requireView().findViewById<ProgressBar>(R.id.pbUserStreet).hide()
        StringDecoder.decode(-1573262380690383L)
        StringDecoder.decode(-1573318215265231L)
        streets.size
        StringDecoder.decode(-1573361164938191L)
        val title = StringDecoder.decode(-1573391229709263L)
        val selectedStreet = userCard.selectedStreet
        var number: Int? = null
        if (selectedStreet != null) {
            // indexOf returns -1 when the selected street is not in the list, and after the +1
            // below that selects the placeholder, value 0.
            number = streets.indexOf(selectedStreet)
        }
        val dialogView = userCard.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.setText(title)
        val streetPicker = dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker)
        val list = listOf(StringDecoder.decode(-1573455654218703L)) + streets.map { it.title }
        streetPicker.setDisplayedValues(list.toTypedArray())
        streetPicker.setMinValue(0)
        // The maximum is streets.size rather than size minus one because of the placeholder; for
        // example, 3 streets give values 0 to 3.
        streetPicker.setMaxValue(streets.size)
        // With no selection the placeholder (0) is shown; a selected street at index 2 is shown at
        // value 3.
        streetPicker.setValue(number?.let { it + 1 } ?: 0)
        streetPicker.setOnScrollListener(FastPickerScrollListener(streetPicker))
        val etSearch = dialogView.findViewById<TextInputEditText>(R.id.etSearch)
        // Each change to the search text is split on a decoded separator into words, and matching
        // ignores case.
        etSearch.afterTextChangedRx(true) { query ->
            val wordsList = query.split(StringDecoder.decode(-1557439721171919L))
            // A street matches when its title contains every typed word
            val index = streets.indexOfFirst { street ->
                wordsList.all { word -> street.title.toLowerCase().contains(word.toLowerCase()) }
            }
            // No match leaves the picker where it is; a match at index i scrolls to i+1 to step
            // past the placeholder.
            if (index != -1) {
                dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker).scrollToValue(index + 1)
            }
        }
        // The street list captured here is read again only when the positive button is pressed.
        AppUtils.showDialog(AlertDialog.Builder(userCard.requireContext()).setView(dialogView)
            .setPositiveButton(StringDecoder.decode(-1574065539574735L),
                StreetPickerClickListener(dialogView, streets, userCard)),
            -1574078424476623L)
    }
}
