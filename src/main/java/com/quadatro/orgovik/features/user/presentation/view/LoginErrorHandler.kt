/*
 * Logout error callback that discards the throwable, so a failed logout does not finish the
 * screen.
 */
package com.quadatro.orgovik.features.user.presentation.view

internal object LoginErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
