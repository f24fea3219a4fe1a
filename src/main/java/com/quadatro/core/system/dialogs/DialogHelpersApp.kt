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
fun StringBuilder.appendAppId() = appendAppId(this)
