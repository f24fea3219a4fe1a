/*
 * Wraps a set and keeps its present elements apart from its removed ones, so that merges can carry
 * removals along with additions.
 */
package com.quadatro.core.data.offline

import androidx.annotation.Keep
import java.io.Serializable
import strings.StringDecoder

@Keep
data class ChangesTrackingSet<T : Serializable>(
    val current: MutableSet<T>,
    val removed: MutableSet<T> = mutableSetOf()
) : Serializable {
    /**
     * After add(x), x is in current and no longer in removed.
     */
    fun add(element: T) {
        current.add(element)
        removed.remove(element)
    }

    /**
     * Records the element as removed even if current never held it; the result only tells whether
     * current held it.
     */
    fun remove(element: T): Boolean {
        removed.add(element)
        return current.remove(element)
    }

    override fun toString(): String {
        return StringDecoder.decode(-271371893926863L) + current + StringDecoder.decode(-271492153011151L) + removed + ")"
    }
}
