/*
 * Matches a list item to the input field delegate only by whether it is an InputFieldStep.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import app.list.InputFieldStep

internal class InputFieldIsForItem : (Any?, List<Any>, Int) -> Boolean {
    override operator fun invoke(item: Any?, list: List<Any>, position: Int): Boolean {
        return item is InputFieldStep
    }
}
