/*
 * A no-op action that ignores every call and returns Unit.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

internal object AudioNodeEmptyAction : () -> Unit {

    override fun invoke() {
    }
}
