package com.simplemobiletools.commons.extensions

import android.content.Context
import android.os.Environment

/**
 * The SD card's root path, or "" when the device has none: the first removable external files
 * folder, cut before its "/Android/" part. (The app's own helper under this package; no served
 * library holds it.)
 */
fun Context.k(): String =
    getExternalFilesDirs(null).filterNotNull()
        .firstOrNull { Environment.isExternalStorageRemovable(it) }
        ?.absolutePath?.substringBefore("/Android/") ?: ""
