/*
 * Takes an Int and a Boolean and ignores both, so calls have no effect.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

internal object NoOpMessengerListener : ((Int, Boolean) -> Unit) {
	override fun invoke(p1: Int, p2: Boolean) {
		// Nothing
	}
}
