package com.quadatro.orgovik.system.extensions

import android.util.Log
import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * Debug log under the receiver's simple class name; the message is built only when that level is
 * enabled.
 */
fun Any?.log(message: () -> String) {
    val tag = (this?.javaClass?.simpleName ?: "null").take(23)
    if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message())
}
