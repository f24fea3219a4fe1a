package views

import android.view.View

/** An item view together with its adapter position. */
class ViewItem(val view: View, val position: Int)
