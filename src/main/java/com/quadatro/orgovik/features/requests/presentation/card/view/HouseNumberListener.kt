/*
 * Moves a number picker to the first house that matches typed search text, splitting the text into
 * words and selecting that house's position plus one.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.view.View

import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder

class HouseNumberListener(
    private val houses: List<String>,
    private val housePicker: View
) : (String) -> Unit {
    override fun invoke(string: String) {
        // If no house matches, indexOfFirst gives -1 and the method returns without touching the
        // picker; a match at index 2 selects value 3.
        val words = string.split(StringDecoder.decode(-1669413813545935))
        // Selects the first house whose text contains every typed word, ignoring case
        housePicker.findViewById<FastNumberPickerView>(R.id.numberPicker).selectValue(
            houses.indexOfFirst { house ->
                words.all { house.toLowerCase().contains(it.toLowerCase()) }
            }.takeIf { it >= 0 }?.inc() ?: return
        )
    }
}
