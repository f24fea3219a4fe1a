/*
 * Radio-style chip whose toggle only checks, so a click never unchecks it, though
 * setChecked(false) still does.
 */
package com.quadatro.uikit.multilineChips

import android.content.Context
import android.util.AttributeSet

class MultilineRadioChip(
    context: Context,
    attrs: AttributeSet,
) : MultilineChip(context, attrs, 0) {

    override fun toggle() {
        if (!isChecked) {
            super.toggle()
        }
    }
}
