package com.quadatro.orgovik.system.extensions

import android.util.Log

/** Logs the message at info level under the caller's class name; the message is built only then. */
inline fun Any.logInfo(message: () -> String) {
    Log.i(javaClass.simpleName, message())
}
