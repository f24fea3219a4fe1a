package com.quadatro.orgovik.system.extensions

/**
 * Default equality check: two items are the same when they are equal.
 */
internal object AutoNotifyEquality : (Any?, Any?) -> Boolean {
    /**
     * Uses ==, which calls equals. Two nulls count as the same item, and null never matches a
     * non-null value.
     */
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        return p1 == p2
    }
}
