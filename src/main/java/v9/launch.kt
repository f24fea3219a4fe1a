package v9

import android.util.Log
import globals.AppHelper

/** Debug log of the tracker: the message is built and written only in debug mode. */
fun launch(message: () -> Any?) {
    if (AppHelper.enableDebug) Log.d("ViewTracker", message().toString())
}
