/*
 * Handles confirming the house picker, reading the picker's value rather than the button index.
 * Value 0 clears the selected house. Any other value selects list[value - 1] and shows its title.
 * For a related voter it also stores the house id on the voter and in the offline changes.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder

class HouseClickListener(private val view: View, private val list: List<Location>,
                         private val fragment: VoterFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, index: Int) {
        if (view.findViewById<FastNumberPickerView>(R.id.numberPicker).value == 0){
            // Computed without being used
            StringDecoder.decode(-1869232872025039L)
            fragment.selectedHouse = null
            fragment.requireView().findViewById<TextView>(R.id.voterHouseEt).text = StringDecoder.decode(-1869280116665295L)
        } else {
            val choosedItem = list.getOrNull(
                    view.findViewById<FastNumberPickerView>(R.id.numberPicker).value - 1
            ) ?: throw Exception(StringDecoder.decode(-1869327361305551L))
            val displayed = choosedItem.title

            fragment.selectedHouse = choosedItem
            fragment.requireView().findViewById<TextView>(R.id.voterHouseEt).text = displayed
            // Unrelated voters only get the on-screen selection, and their houseId and offline
            // changes stay as they are.
            if (!fragment.viewModel.voter.unrelated){

                fragment.viewModel.voter.houseId = choosedItem.id

                // The change is recorded under LocationIdProperty, so it targets the voter's
                // locationId, and nothing is recorded when offlineChanges is null.
                fragment.viewModel.offlineChanges?.set(LocationIdProperty, choosedItem.id)
            }
        }

    }
}
