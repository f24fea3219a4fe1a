/*
 * Applies the indoor choice from a number picker dialog: the picker's value indexes
 * GeoPoint.Indoor, and the matching constant's text is shown in the fragment's indoorEt field and
 * stored on the current geo point.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView

class IndoorPickerListener internal constructor(
    private val view: View,
    private val fragment: GeoCardFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // getOrNull makes a picker value outside the enum's range a no-op, and without a current
        // geo point only the text field changes.
        val indoor = GeoPoint.Indoor.values().getOrNull(
            view.findViewById<FastNumberPickerView>(R.id.numberPicker).value
        )
        if (indoor != null) {
            fragment.requireView().findViewById<TextView>(R.id.indoorEt).text = indoor.text
            fragment.viewModel.geoPointSubject?.value?.indoor = indoor
        }
    }
}
