package com.quadatro.core.system.dialogs

import com.quadatro.orgovik.App
import com.quadatro.orgovik.system.extensions.debugLog
import com.quadatro.orgovik.workers.UploadWorker

// DialogHelpers' members that need the application or the upload worker, apart so the rest of
// DialogHelpers (the Room converters' fromJson, the DAOs' query texts) does not wait for them.

fun submitUploadWorker(
    id: String,
    worker: UploadWorker,
    message: String,
    key: Long,
): String {
    worker.debugLog(message) { id }
    return strings.StringDecoder.decode(key)
}

fun appendAppId(builder: StringBuilder) {
    builder.append(App.getInstance().getStoragePath())
}

/** appendAppId on the builder, as most of its callers write it (`builder.appendAppId()`). */
@JvmName("appendAppIdOn")
fun StringBuilder.appendAppId() = appendAppId(this)

/** DialogHelpers' path members as the screens and repositories call them, on an object. */
object StoragePaths {
    /** The app's storage root (App.getStoragePath()). */
    @JvmStatic
    fun appendStorageRoot(builder: StringBuilder) = appendAppId(builder)

    /** Appends the hidden text [key]; returns the path built. */
    @JvmStatic
    fun buildPath(key: Long, builder: StringBuilder): String = appendConstant(key, builder)
}

/** DialogHelpers' members under the object form some callers use (`DialogHelpers.appendRoot(builder)`). */
object DialogHelpers {
    @JvmStatic
    fun appendRoot(builder: StringBuilder) = appendAppId(builder)

    @JvmStatic
    fun appendStorageRoot(builder: StringBuilder) = appendAppId(builder)

    @JvmStatic
    fun completePath(key: Long, builder: StringBuilder): String = appendConstant(key, builder)

    @JvmStatic
    fun inflate(key: Long, inflater: android.view.LayoutInflater, layoutRes: Int, parent: android.view.ViewGroup?, attachToRoot: Boolean): android.view.View =
        inflateLayout(key, inflater, layoutRes, parent, attachToRoot)

    @JvmStatic
    fun hideProgressBars(key: Long, checked: android.widget.ProgressBar, progressBar: android.widget.ProgressBar) =
        com.quadatro.core.system.dialogs.hideProgressBars(key, checked, progressBar)
}
