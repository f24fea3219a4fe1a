/*
 * Supplies a fixed name string, decoded again on every call rather than cached.
 */
package com.quadatro.orgovik

import strings.StringDecoder

internal val MainActivityStopRecordingName: () -> String = { StringDecoder.decode(-2114501274430415L) }
