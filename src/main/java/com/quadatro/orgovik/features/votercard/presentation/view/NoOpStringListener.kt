/*
 * Listener that ignores every string it receives and does nothing.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

class NoOpStringListener : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
