package com.test.viewtracker.internal.extentions

import android.util.Log
import globals.AppHelper

/** Debug log of the tracker: the message is built only in debug mode. */
internal inline fun logger(message: () -> String) {
    if (AppHelper.enableDebug) Log.d("ViewTracker", message())
}
