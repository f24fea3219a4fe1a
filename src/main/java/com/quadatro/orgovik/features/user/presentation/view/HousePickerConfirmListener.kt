/*
 * Applies the house picker's value when the dialog's positive button is pressed. Value 0 clears
 * selectedHouse and sets the house field to a fixed string. Any other value n selects items[n -
 * 1], so items must be the same list, in the same order, that the picker displayed.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder

class HousePickerConfirmListener(
    private val view: View,
    private val items: List<Location>,
    private val userCard: UserCardFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, buttonId: Int) {
        if (0 == view
            .findViewById<FastNumberPickerView>(R.id.numberPicker)
            .value
        ) {
            StringDecoder.decode(-1565376820734927L)

            // selectedHouse is cleared before the text, so the fragment state and the field agree.
            userCard.selectedHouse = null

            userCard
                .requireView()
                .findViewById<TextView>(R.id.userHouseEt)
                .text = StringDecoder.decode(-1565424065375183L)

            return
        }

        // For example, value 2 gives items[1]. A value above items.size yields null and throws out
        // of the click handler.
        val selectedItem = items.getOrNull(
            view
                .findViewById<FastNumberPickerView>(R.id.numberPicker)
                .value
                .minus(
                    1
                )
        ) ?: throw Exception(
            StringDecoder.decode(-1565471310015439L)
        )

        updateTextLocation(selectedItem)
    }

    /**
     * Sets the fragment's selection and the visible house text together.
     */
    private fun updateTextLocation(item: Location) {
        userCard.selectedHouse = item

        userCard
            .requireView()
            .findViewById<TextView>(R.id.userHouseEt)
            .text = item
            .title
    }
}
