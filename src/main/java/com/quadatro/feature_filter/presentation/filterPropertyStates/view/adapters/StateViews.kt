package com.quadatro.feature_filter.presentation.filterPropertyStates.view.adapters

import android.view.View

/** The state rows show and hide their parts by handing the view over. */
internal fun show(view: View) {
    view.visibility = View.VISIBLE
}

internal fun hide(view: View) {
    view.visibility = View.GONE
}
