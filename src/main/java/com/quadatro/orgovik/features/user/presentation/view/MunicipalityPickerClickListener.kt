/*
 * Applies the municipality chosen in the dialog to the fragment when the positive button is
 * pressed. Picker value 0 is the leading entry and means no municipality. In that case it clears
 * municipality, township, street and house, resets the city, street and house fields to
 * StringDecoder texts, and disables those three rows at half opacity. Any other value picks list
 * item value − 1 and stores it. It also clears the lower-level choices and re-enables only the
 * city row. The address fields thus cascade downward from the municipality.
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

class MunicipalityPickerClickListener(private val view: View, private val list: List<Location>, private val fragment: UserCardFragment): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Read when the button is pressed, so this reflects scrolling and search jumps alike.
        if (view.findViewById<FastNumberPickerView>(R.id.numberPicker).value == 0) {
            StringDecoder.decode(-1559621564558287L)
            fragment.requireView().findViewById<TextView>(R.id.userCityEt).text =  StringDecoder.decode(-1559668809198543L)
            fragment.requireView().findViewById<TextView>(R.id.userStreetEt).text =  StringDecoder.decode(-1559673104165839L)
            fragment.requireView().findViewById<TextView>(R.id.userHouseEt).text =  StringDecoder.decode(-1559677399133135L)
            fragment.requireView().findViewById<LinearLayout>(R.id.userCity).apply {
                isEnabled = false
                alpha = 0.5F
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.userStreet).apply {
                isEnabled = false
                alpha = 0.5F
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.userHouse).apply {
                isEnabled = false
                alpha = 0.5F
            }
            // All four levels are nulled so no lower-level choice outlives a cleared municipality.
            fragment.municipality = null
            fragment.township = null
            fragment.street = null
            fragment.house = null
            fragment.requireView().findViewById<TextView>(R.id.userMunicipalityEt).text = StringDecoder.decode(-1559681694100431L)
        } else {
            // Undoes the leading-entry offset: value 3 maps to list[2]; a value past the list's
            // end yields null and throws here.
            val m = list.elementAtOrNull(view.findViewById<FastNumberPickerView>(R.id.numberPicker).value - 1)
                ?: throw Exception(StringDecoder.decode(-1559728938740687L))
            val tv = m.title
            fragment.requireView().findViewById<TextView>(R.id.userCityEt).text =  StringDecoder.decode(-1559801953184719L)
            fragment.requireView().findViewById<TextView>(R.id.userStreetEt).text =  StringDecoder.decode(-1559849197824975L)
            fragment.requireView().findViewById<TextView>(R.id.userHouseEt).text =  StringDecoder.decode(-1559853492792271L)
            // Only the city row opens after a municipality is picked; street and house stay
            // disabled at half opacity.
            fragment.requireView().findViewById<LinearLayout>(R.id.userCity).apply {
                isEnabled = true
                alpha = 1F
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.userStreet).apply {
                isEnabled = false
                alpha = 0.5F
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.userHouse).apply {
                isEnabled = false
                alpha = 0.5F
            }
            fragment.municipality = m
            // Township, street and house were chosen under the previous municipality, so they are
            // reset.
            fragment.township = null
            fragment.street = null
            fragment.house = null
            fragment.requireView().findViewById<TextView>(R.id.userMunicipalityEt).text = tv
        }
    }
}
