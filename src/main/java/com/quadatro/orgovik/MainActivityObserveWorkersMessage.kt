/*
 * Returns the worker message unchanged. Null, an empty string or one fixed value are replaced by a
 * fixed fallback string, so the result is never null.
 */
package com.quadatro.orgovik

import strings.StringDecoder

internal val MainActivityObserveWorkersMessage = { message: String? ->
    when (message) {
        null, "", StringDecoder.decode(-1131683908086735L) -> null
        else -> message
    } ?: StringDecoder.decode(-1131705382923215L)
}
