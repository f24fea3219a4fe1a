package com.quadatro.core.system.extensions

import android.util.Log
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quadatro.orgovik.R

/** Logs a condition that should never happen, tagged with the caller's class. */
fun Any?.wtf(message: () -> String?) {
    Log.wtf(this?.javaClass?.simpleName, message())
}

/** Writes the title [title] gives into the screen's header. */
fun Fragment.setupHeader(title: () -> String) {
    view?.findViewById<TextView>(R.id.tvHeaderTitle)?.text = title()
}
