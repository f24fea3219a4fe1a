package globals

import android.app.Application

/** The tracker's process-wide settings, filled by Tracker.init. */
object AppHelper {
    lateinit var app: Application
    var initialized: Boolean = false
    /** Folder the tracker writes its reports and screenshots to. */
    var storagePath: String = ""
    var enableDebug: Boolean = false
}
