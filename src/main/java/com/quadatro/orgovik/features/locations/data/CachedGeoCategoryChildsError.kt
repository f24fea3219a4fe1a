package com.quadatro.orgovik.features.locations.data

import th.a_2

/**
 * Message is a fixed prefix plus the exception message; a null message appears as "null".
 */
internal class CachedGeoCategoryChildsError(val e: Exception) : () -> String {
    override fun invoke() = a_2.a(-1753784151108559L) + e.message
}
