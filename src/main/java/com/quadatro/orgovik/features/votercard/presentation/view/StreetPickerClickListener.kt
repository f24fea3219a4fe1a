/*
 * Applies the street chosen in the picker dialog built by StreetListHandler. Position 0 clears
 * both the street and house selections and disables and dims the house field. Any other position
 * maps to list index value - 1, stores that street, enables the house field at full opacity and
 * shows the street title. Both branches replace the house text and clear the fragment's selected
 * house, so any earlier house choice is dropped whenever the street changes.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder

class StreetPickerClickListener(
    val view: View,
    val list: List<Location>,
    val fragment: VoterFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // index 0 is the placeholder entry placed before the streets
        if (view.findViewById<FastNumberPickerView>(R.id.numberPicker).value == 0) {
            // result unused
            StringDecoder.decode(-1891562406996943L)
            fragment.requireView().findViewById<TextView>(R.id.voterHouseEt).text =
                StringDecoder.decode(-1891609651637199L)
            val houseBox = fragment.requireView().findViewById<LinearLayout>(R.id.voterHouse)
            houseBox.isEnabled = false
            // Half opacity marks the house field as disabled; the other branch restores it to 1.
            houseBox.alpha = 0.5f
            fragment.selectedStreet = null
            fragment.selectedHouse = null
            fragment.requireView().findViewById<TextView>(R.id.voterStreetEt).text =
                StringDecoder.decode(-1891613946604495L)
        } else {
            // Example: with three streets, value 3 gives index 2, the last one. A position past
            // the end makes getOrNull return null, and an Exception with a decoded message is
            // thrown instead.
            val selectedStreet = list.getOrNull(
                view.findViewById<FastNumberPickerView>(R.id.numberPicker)
                    .value - 1
            ) ?: throw Exception(StringDecoder.decode(-1891661191244751L))
            val selText = selectedStreet.title
            fragment.requireView().findViewById<TextView>(R.id.voterHouseEt).text =
                StringDecoder.decode(-1891734205688783L)
            val houseBox = fragment.requireView().findViewById<LinearLayout>(R.id.voterHouse)
            houseBox.isEnabled = true
            houseBox.alpha = 1f
            // The chosen Location is kept on the fragment so later steps, such as preselection in
            // StreetListHandler, can find it.
            fragment.selectedStreet = selectedStreet
            fragment.selectedHouse = null
            fragment.requireView().findViewById<TextView>(R.id.voterStreetEt).text = selText
        }
    }
}
