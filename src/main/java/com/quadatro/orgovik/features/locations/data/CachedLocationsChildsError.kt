/*
 * Supplies text made of a decoded prefix followed by the exception's message, "null" if missing.
 */
package com.quadatro.orgovik.features.locations.data

import strings.StringDecoder

internal class CachedLocationsChildsError(val e: Exception) : () -> String {
    override fun invoke() = StringDecoder.decode(-1763735590333391L) + e.message
}
