/*
 * Handles the loaded city list. It hides the city progress bar and shows a dialog with a picker
 * that lists every city title behind one extra leading entry. A search field scrolls the picker to
 * a matching city. The positive button hands the view, the list and the user card to
 * CityPickerClickListener. The list keeps the order in which it arrives, so picker value n means
 * list[n - 1].
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.helpers.BuilderUtils
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder
import java.util.Locale

class CityListCallback(private val userCard: UserCardFragment) : (List<Location>) -> Unit {
    override fun invoke(list: List<Location>) {
        userCard
            .requireView()
            .findViewById<ProgressBar>(R.id.pbUserCity)
            .hide()

        StringDecoder.decode(-1563676013685711L)
        StringDecoder.decode(-1563727553293263L)
        list.size
        StringDecoder.decode(-1563770502966223L)

        val title = StringDecoder.decode(-1563800567737295L)
        // This is null when no city is selected. If the selected city is not in this list, indexOf
        // returns -1, and -1 + 1 puts the picker on the leading entry, value 0.
        val selectedIndex = userCard.selectedCity?.let { list.indexOf(it) }

        val view: View = userCard.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
        view.findViewById<TextView>(R.id.tvTitle).text = title

        val picker = view.findViewById<FastNumberPickerView>(R.id.numberPicker)
        // The first entry is the "nothing selected" option, so list positions are shifted by one
        picker.displayedValues =
            (listOf(StringDecoder.decode(-1563864992246735L)) + list.map { it.title }).toTypedArray()
        picker.minValue = 0
        // The leading entry adds one value: 3 cities give values 0..3, and an empty list gives
        // only value 0.
        picker.maxValue = list.size
        picker.value = if (selectedIndex != null) selectedIndex + 1 else 0
        picker.setOnScrollListener(FastPickerScrollListener(picker))

        // Scrolls the picker to the first entry whose title contains every search word
        view.findViewById<TextInputEditText>(R.id.etSearch).afterTextChangedRx(true) { query: String ->
            val words = query.split(StringDecoder.decode(-1561326666574799L))
            val index = list.indexOfFirst { location ->
                words.all { word ->
                    location.title.lowercase(Locale.getDefault()).contains(word.lowercase(Locale.getDefault()))
                }
            }

            // With no match the picker stays where the user left it.
            if (index != -1) {
                view.findViewById<FastNumberPickerView>(R.id.numberPicker).scrollToValue(index + 1)
            }
        }

        val builder = AlertDialog.Builder(userCard.requireContext())
        builder.setView(view)
        builder.setPositiveButton(
            StringDecoder.decode(-1564474877602767L),
            CityPickerClickListener(view, list, userCard)
        )
        BuilderUtils.finishDialog(builder, -1564487762504655L)
    }
}
