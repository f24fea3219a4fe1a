package com.quadatro.orgovik.system.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

/**
 * A Spinner that calls its OnItemSelectedListener (via the
 * AdapterView.OnItemSelectedListener interface, notably
 * the onItemSelected() method) even if there is an attempt to
 * set the current selection to the position it's currently at
 */
class ReselectableSpinner
@JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    Spinner(context, attrs) {


    override fun setSelection(position: Int) {
        // This must be read before super, which updates selectedItemPosition. Spinner only
        // notifies when the position changes, so the callback is invoked here just for
        // reselection.
        val selectionChanged = position != selectedItemPosition
        super.setSelection(position)
        if (!selectionChanged) {
            onItemSelectedListener?.onItemSelected(this,
                selectedView, position, selectedItemId)
        }
    }

    override fun setSelection(position: Int, animate: Boolean) {
        // The same rule applies as in the one-argument overload.
        val selectionChanged = position != selectedItemPosition
        super.setSelection(position, animate)
        if (!selectionChanged) {
            onItemSelectedListener?.onItemSelected(this,
                selectedView, position, selectedItemId)
        }
    }
}
