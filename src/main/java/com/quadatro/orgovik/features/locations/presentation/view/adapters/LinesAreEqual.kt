/*
 * Comparator that never reports two line positions as the same item.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

internal object LinesAreEqual : (Int, Int) -> Boolean {
    override fun invoke(
        p1: Int,
        p2: Int
    ) = false
}
