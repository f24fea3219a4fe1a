/*
 * Accepts a list entry for this delegate only when it is a SyncIdMap; the list and position are
 * ignored.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import model.SyncIdMap

class PhotoAttachStepItemFilter : (Any, List<Any>, Int) -> Boolean {
    override operator fun invoke(
        item: kotlin.Any,
        items: List<kotlin.Any>,
        position: Int
    ): Boolean {
        return item is SyncIdMap
    }
}
