package com.quadatro.orgovik.features.locations.data

import th.a_2

/**
 * Message is a fixed prefix plus the exception message; a null message appears as "null".
 */
internal class CachedLocationsChildsError(val e: Exception) : () -> String {
    override fun invoke() = a_2.a(-1763735590333391L) + e.message
}
