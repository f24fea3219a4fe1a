/*
 * A frame layout item that holds a click callback, which Choser fills in, and a checked flag;
 * setting isChecked copies the value into the view's selected state.
 */
package com.quadatro.uikit.chooser

import android.widget.FrameLayout
import kotlin.properties.Delegates

class ChooseItem protected constructor(
) : FrameLayout(null) {

    fun setDrawable(id: Int) { }

    var onClick: () -> Unit = {}

    fun setTitle(title: String) { }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    var isChecked: Boolean by Delegates.observable(false) { _, _, checked -> isSelected = checked }
}
