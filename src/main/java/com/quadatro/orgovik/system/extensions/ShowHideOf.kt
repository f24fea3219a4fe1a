package com.quadatro.orgovik.system.extensions

import android.view.View

// show/hide with the view as the argument, as some callers write them (`show(tvError)`); a null view is left alone.

fun show(view: View?) {
    view?.show()
}

fun hide(view: View?) {
    view?.hide()
}

/** A warning log line under [tag] (logWarning's form the geo-point question calls). */
fun Any.logW(tag: String, message: () -> String?) = logWarning(tag, message)
