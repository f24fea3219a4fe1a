/*
 * Error callback that discards whatever throwable it receives.
 */
package com.quadatro.orgovik.features.user.presentation.view

internal object ViewCreatedErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
