/*
 * Search callback for the house picker: scrolls it to the first house in list order whose title
 * contains every separated part of the text, ignoring case.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.view.View
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder

class HouseSearchListener(private val list: List<Location>, private val housePicker: View): Function1<String, Unit> {
    override fun invoke(text: String) {
        val parts = text.split(StringDecoder.decode(-1876770539629519L))
        val index = list.indexOfFirst { value ->
            parts.all { stringPart -> value.title.orEmpty().toLowerCase().contains(stringPart.toLowerCase()) }
        }

        if (index == -1) return
        // Picker values are offset by one for the placeholder at 0, and no match leaves the picker
        // unchanged.
        housePicker.findViewById<FastNumberPickerView>(R.id.numberPicker).scrollToValue(index+1)
    }

}
