package com.quadatro.orgovik

import android.view.View
import android.widget.TextView

/** Shows the second text view (the counterpart of hideTextViews). */
fun showSecondText(key: Long, first: TextView, second: TextView) {
    second.visibility = View.VISIBLE
}
