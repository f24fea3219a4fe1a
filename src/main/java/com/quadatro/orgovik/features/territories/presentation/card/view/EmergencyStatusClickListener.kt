/*
 * Handles the confirm button of the emergency-status picker. It reads the selected index from the
 * dialog's view, maps it to one of three labels, shows the label in the fragment and stores it in
 * the view model, saving one specific label as null.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView

class EmergencyStatusClickListener(val view: View, val fragment: LocationCardFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val index=view.findViewById<FastNumberPickerView>(R.id.numberPicker).value
        // `getOrNull` makes an out-of-range index a no-op instead of throwing.
        val value=arrayOf(strings.StringDecoder.decode(-1294888370367439L),strings.StringDecoder.decode(-1294935615007695L),strings.StringDecoder.decode(-1294948499909583L)).getOrNull(index)
        if (value != null) {
            fragment.apply {
                requireView().findViewById<TextView>(R.id.emergencyStatusEt).text = value
                // If `locationInfo` is null, the label is still shown but nothing is stored.
                viewModel.locationInfo?.emergencyStatus = if (value == strings.StringDecoder.decode(-1294965679778767L)) null else value
            }
        }
    }

}
