package com.quadatro.orgovik.system.extensions

import android.util.Log

/** Info-level companion of logWarning (ViewExtensionsKt): same tag and message fallbacks. */
fun Any?.logInfo(
    tag: String? = null,
    message: (() -> String?)? = null
) {
    Log.i((tag ?: this?.javaClass?.simpleName).toString(), (message?.invoke() ?: this).toString())
}
