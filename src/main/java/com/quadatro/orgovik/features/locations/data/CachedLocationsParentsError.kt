/*
 * Produces text by adding the exception's message, or "null", to a decoded prefix.
 */
package com.quadatro.orgovik.features.locations.data

import strings.StringDecoder

internal class CachedLocationsParentsError(val e: Exception) : () -> String {
    override fun invoke() = StringDecoder.decode(-1756124908284879L) + e.message
}
