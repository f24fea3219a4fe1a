package com.quadatro.orgovik.system.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

class RadioChip @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    Chip(context, attrs, 0) {

    // Once checked, the chip cannot be unchecked by toggling it.
    override fun toggle() {
        // setChecked(false) can still uncheck the chip, since only toggle is guarded.
        if(!isChecked) {
            super.toggle()
        }
    }
}
