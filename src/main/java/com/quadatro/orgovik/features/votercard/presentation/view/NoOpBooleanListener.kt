/*
 * Boolean callback that ignores its argument, for places that need a (Boolean) -> Unit.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

object NoOpBooleanListener : (Boolean) -> kotlin.Unit {

    override fun invoke(value: Boolean) {
    }
}
