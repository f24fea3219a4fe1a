/*
 * Handles a loaded list of house locations by hiding the house progress bar and opening a picker
 * dialog over them. Picker slot 0 is an empty "nothing selected" entry, and slot i shows the i-th
 * house in display order, so the current selection opens at its index plus one. Text typed in the
 * search box goes to HousePickerSearchListener. Confirming hands the dialog view, the sorted
 * houses and the fragment to HousePickerClickListener.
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
import helpers.UiHelpers
import strings.StringDecoder

internal class HousePickerLoadListener(
    private val fragment: VoterFragment,
) : (List<Location>) -> Unit {
    override fun invoke(locations: List<Location>) {
        fragment.requireView().findViewById<ProgressBar>(R.id.pbVoterHouse).hide()
        // This list is sorted once and then feeds the displayed titles, the search listener and
        // the click listener, so picker positions mean the same house in all three.
        val houses = locations.sortedWith(HouseDisplayOrder())
        val selectedHouse = fragment.selectedHouse?.let { fragment.selectedHouse }
        val index = selectedHouse?.let { selectedHouse ->
            locations.sortedWith(HouseIndexOrder()).indexOf(selectedHouse)
        }
        val view = fragment.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
        val title = StringDecoder.decode(-1890115003018191L)

        view.findViewById<TextView>(R.id.tvTitle).text = title
        val picker = view.findViewById<FastNumberPickerView>(R.id.numberPicker)
        // The first entry stands for "nothing selected"
        val houseValues = listOf(StringDecoder.decode(-1890170837593039L)) +
                houses.map { houseLocation -> houseLocation.title }
        picker.displayedValues = houseValues.toTypedArray()
        picker.minValue = 0
        // maxValue equals houses.size because slot 0 is the empty entry, so 3 houses give a picker
        // range of 0..3.
        picker.maxValue = houses.size
        // With no current selection the picker starts on slot 0, and a -1 from indexOf also lands
        // on slot 0 after adding one.
        picker.value = index?.plus(1) ?: 0
        picker.setOnScrollListener(FastPickerScrollListener(picker))

        val et = view.findViewById<TextInputEditText>(R.id.etSearch)
        et.afterTextChangedRx(true, searchFun = HousePickerSearchListener(houses, view))

        val alert = AlertDialog.Builder(fragment.requireContext()).apply {
            setView(view)
            setPositiveButton(
                StringDecoder.decode(-1890780722949071L),
                HousePickerClickListener(view, houses, fragment),
            )
        }
        UiHelpers.showDialog(alert, -1890793607850959L)
    }
}
