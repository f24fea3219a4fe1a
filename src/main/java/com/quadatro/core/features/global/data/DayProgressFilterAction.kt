package com.quadatro.core.features.global.data

import com.quadatro.core.global.domain.IdEntry

/**
 * Entry predicate whose result depends only on forToday.
 */
private class DayProgressFilterAction(
    private val forToday: Boolean,
) : (IdEntry) -> Boolean {
    override fun invoke(it: IdEntry): Boolean {
        if (forToday) {
            it.time
            // Filtering by today always fails with a NullPointerException.
            throw NullPointerException()
        }
        // When forToday is false, every entry passes.
        return true
    }
}
