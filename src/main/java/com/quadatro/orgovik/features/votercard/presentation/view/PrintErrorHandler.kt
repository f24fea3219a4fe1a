/*
 * Reports any error, which may be null, through printError with a fixed numeric argument.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import helpers.printError

internal object PrintErrorHandler : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        printError(-1893134365027279L, error)
    }
}
