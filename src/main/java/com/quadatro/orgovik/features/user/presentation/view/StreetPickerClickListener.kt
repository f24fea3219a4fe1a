/*
 * Applies the street chosen in the dialog to the fragment on the positive button, using the same
 * offset as the municipality picker. Value 0 is the leading no-street entry, and value n is list
 * item n − 1. Choosing 0 nulls street and house and disables the house row. Picking a street
 * stores it, clears the house and enables the house row.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder

class StreetPickerClickListener(
    private val view: View,
    private val list: List<Location>,
    private val fragment: UserCardFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (view.findViewById<FastNumberPickerView>(R.id.numberPicker).value == 0) {
            StringDecoder.decode(-1562705351076815L)
            fragment.requireView().findViewById<TextView>(R.id.userHouseEt).text =
                StringDecoder.decode(-1562752595717071L)
            fragment.requireView().findViewById<LinearLayout>(R.id.userHouse).apply {
                isEnabled = false
                alpha = 0.5F
            }
            // House depends on street, so both are cleared together.
            fragment.street = null
            fragment.house = null
            fragment.requireView().findViewById<TextView>(R.id.userStreetEt).text =
                StringDecoder.decode(-1562756890684367L)
        } else {
            // Value 1 maps to the first street; a value past the list's end yields null and
            // throws.
            val s = list.elementAtOrNull(view.findViewById<FastNumberPickerView>(R.id.numberPicker).value - 1)
                ?: throw Exception(StringDecoder.decode(-1562804135324623L))
            // A null title is shown as an empty street field.
            val tv: String = s.title.orEmpty()
            fragment.requireView().findViewById<TextView>(R.id.userHouseEt).text =
                StringDecoder.decode(-1562877149768655L)
            fragment.requireView().findViewById<LinearLayout>(R.id.userHouse).apply {
                isEnabled = true
                alpha = 1F
            }
            fragment.street = s
            // The house belonged to the previous street, so it is reset whenever a new street is
            // picked.
            fragment.house = null
            fragment.requireView().findViewById<TextView>(R.id.userStreetEt).text = tv
        }
    }
}
