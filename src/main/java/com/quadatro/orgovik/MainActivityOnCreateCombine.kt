/*
 * Zips two booleans into a pair in argument order, e.g. (true, false) becomes true to false.
 */
package com.quadatro.orgovik

internal class MainActivityOnCreateCombine : suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    override suspend fun invoke(
        p1: Boolean,
        p2: Boolean
    ): Pair<Boolean, Boolean> {
        return p1 to p2
    }
}
