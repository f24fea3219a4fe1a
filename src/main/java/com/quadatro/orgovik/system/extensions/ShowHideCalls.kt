package com.quadatro.orgovik.system.extensions

import android.view.View

/** show()/hide() called with the view as argument (the tree rows do so). */
fun show(view: View) = view.show()

fun hide(view: View) = view.hide()
