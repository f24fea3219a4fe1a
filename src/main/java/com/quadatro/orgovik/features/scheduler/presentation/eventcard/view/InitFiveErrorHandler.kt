/*
 * Reports any Throwable it receives through ClickDispatcher.printError under one fixed numeric
 * code.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import app.helpers.ClickDispatcher


internal object InitFiveErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        ClickDispatcher.printError(-1365845525064655L, error)
    }
}
