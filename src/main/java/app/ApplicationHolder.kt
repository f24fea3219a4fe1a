package app

import android.app.Application
import globals.AppHelper

/** The application the tracker was initialized with. */
object ApplicationHolder {
    @JvmStatic
    val instance: Application
        get() = AppHelper.app
}
