/*
 * Error callback that does nothing with the throwable and returns Unit.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

internal object ViewCreatedErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable): Unit = Unit
}
