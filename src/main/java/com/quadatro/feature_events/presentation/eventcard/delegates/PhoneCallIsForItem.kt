/*
 * Matches a list item to the phone call delegate only by whether it is a PhoneCallStep.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import app.list.PhoneCallStep

internal class PhoneCallIsForItem : (Any?, List<Any>, Int) -> Boolean {
    override operator fun invoke(item: Any?, list: List<Any>, position: Int): Boolean {
        return item is PhoneCallStep
    }
}
