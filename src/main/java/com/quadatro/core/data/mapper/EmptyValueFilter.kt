/*
 * For kind 0, accepts an Answer whose value the target mapper turns into an empty string; any
 * other kind treats target as a property and o as a ChangesEntry, deferring to
 * OfflineChanges.matchesMarkAllKey.
 */
package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.offline.ChangesEntry
import com.quadatro.core.data.offline.OfflineChanges
import java.util.function.Predicate
import kotlin.reflect.KProperty1

class EmptyValueFilter(private val target: Any, private val kind: Int) : Predicate<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean {
        return when (kind) {
            0 -> (target as ValueToStringMapper).invoke((o as Answer).value).isEmpty()
            else -> OfflineChanges.matchesMarkAllKey(target as KProperty1<*, *>, o as ChangesEntry)
        }
    }
}
