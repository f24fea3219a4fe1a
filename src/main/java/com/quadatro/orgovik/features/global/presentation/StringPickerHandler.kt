/*
 * Moves a number picker to the first list item whose mapped text contains every word of the
 * filter, ignoring case. The list is indexed from 0, but the picker counts from 1.
 */
package com.quadatro.orgovik.features.global.presentation

import android.view.View
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder
import java.util.Locale

class StringPickerHandler(
    private val list: List<Any>,
    private val housePicker: View,
    private val map: (Any) -> String,
) : (String) -> Unit {
    override fun invoke(filter: String) {
        // An empty filter splits into one empty word, which every text contains, so the first item
        // matches.
        val filterWords =
            filter
                .split(StringDecoder.decode(-1963090792344527L))

        // First item whose mapped text contains every word of the filter
        val index =
            list.indexOfFirst { item ->
                filterWords.all { word ->
                    map(item).lowercase(Locale.getDefault()).contains(word.lowercase(Locale.getDefault()))
                }
            }
        // No match, or an empty list, leaves the picker where it was.
        if (index == -1) return
        // Example: a match at index 2 sets the picker value to 3.
        housePicker.findViewById<FastNumberPickerView>(R.id.numberPicker).value = index + 1
    }
}
