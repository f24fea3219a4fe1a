/*
 * A no-op action for places that need a no-argument callback.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

object OnViewInitNoOpAction : () -> Unit {
    override fun invoke() {}
}
