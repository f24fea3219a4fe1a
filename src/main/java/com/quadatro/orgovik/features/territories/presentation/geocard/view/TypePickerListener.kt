/*
 * Applies a dialog's number-picker choice as the point type: the picked value indexes
 * GeoPoint.Type in declaration order, and that entry is shown in the type field and set on the
 * current point; an out-of-range value changes nothing.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.FastNumberPickerView

class TypePickerListener(val view: View, val fragment: GeoCardFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val picker = view.findViewById<FastNumberPickerView>(R.id.numberPicker)
        GeoPoint.Type.values().getOrNull(picker.value)?.let {
            fragment.requireView().findViewById<TextView>(R.id.typeEt).text = it.text
            fragment.viewModel.geoPoint.currentValue()?.type = it
        }
    }
}
