/*
 * Handles the loaded house list. It hides the house progress bar, sorts the houses by trimmed
 * title, and shows them in a picker behind one extra leading entry. A search field scrolls the
 * picker to a match. The positive button passes the sorted list to HousePickerConfirmListener, so
 * picker value n means sortedList[n - 1].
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

class HouseListCallback(private val userCard: UserCardFragment) : (List<Location>) -> Unit {
    override fun invoke(list: List<Location>) {
        userCard
            .requireView()
            .findViewById<ProgressBar>(R.id.pbUserHouse)
            .hide()

        StringDecoder.decode(-1571488559197135L)
        StringDecoder.decode(-1571540098804687L)
        list.size
        StringDecoder.decode(-1571583048477647L)

        val title = StringDecoder.decode(-1571613113248719L)
        // compareValues puts null titles first and compares the trimmed strings in text order, so
        // " 12" sorts before "3" because "12" < "3".
        val sortedList = list.sortedWith(HouseTitleComparator())
        val selectedIndex = userCard.selectedHouse?.let {
            // The preselected position is found in a list sorted by a second comparator. That
            // comparator uses the same trimmed-title rule, and sortedWith is stable, so the
            // indexes agree. If either comparator changes alone, the preselection points at the
            // wrong house. A house missing from the list gives -1, which becomes picker value 0.
            list.sortedWith(HouseTitleOrderComparator()).indexOf(it)
        }

        val view: View = userCard.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
        view.findViewById<TextView>(R.id.tvTitle).text = title

        val picker = view.findViewById<FastNumberPickerView>(R.id.numberPicker)
        // The first entry is the "nothing selected" option, so list positions are shifted by one
        picker.displayedValues =
            (listOf(StringDecoder.decode(-1571668947823567L)) + sortedList.map { it.title }).toTypedArray()
        picker.minValue = 0
        // With the leading entry, 5 houses give picker values 0..5.
        picker.maxValue = sortedList.size
        picker.value = if (selectedIndex != null) selectedIndex + 1 else 0
        picker.setOnScrollListener(FastPickerScrollListener(picker))

        // Scrolls the picker to the first entry whose title contains every search word
        view.findViewById<TextInputEditText>(R.id.etSearch).afterTextChangedRx(true) { query: String ->
            val words = query.split(StringDecoder.decode(-1574731259505615L))
            // The search runs over sortedList, so index + 1 lands on the same row the picker
            // displays.
            val index = sortedList.indexOfFirst { location ->
                words.all { word ->
                    location.title.lowercase(Locale.getDefault()).contains(word.lowercase(Locale.getDefault()))
                }
            }

            // With no match the picker position is left unchanged.
            if (index != -1) {
                view.findViewById<FastNumberPickerView>(R.id.numberPicker).scrollToValue(index + 1)
            }
        }

        val builder = AlertDialog.Builder(userCard.requireContext())
        builder.setView(view)
        builder.setPositiveButton(
            StringDecoder.decode(-1572278833179599L),
            HousePickerConfirmListener(
                view,
                sortedList,
                userCard
            )
        )
        BuilderUtils.finishDialog(builder, -1572291718081487L)
    }
}
