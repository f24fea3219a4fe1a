/*
 * For kind 0 or 1, accepts an Answer whose value the target mapper turns into an empty string;
 * other kinds cast target to a property and o to a ChangesEntry for
 * OfflineChanges.matchesConsumeKey.
 */
package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.offline.ChangesEntry
import com.quadatro.core.data.offline.OfflineChanges
import java.util.function.Predicate
import kotlin.reflect.KProperty1

class ValueOrChangeFilter(private val target: Any, private val kind: Int) : Predicate<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean {
        return when (kind) {
            0, 1 -> (target as ValueToStringMapper).invoke((o as Answer).value).isEmpty()
            else -> OfflineChanges.matchesConsumeKey(target as KProperty1<*, *>, o as ChangesEntry)
        }
    }
}
