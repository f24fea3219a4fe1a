/*
 * Hands any error it receives to AppUtils.printError together with a fixed number.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import app.helpers.AppUtils

internal object MunicipalityErrorLogger : (Throwable) -> Unit {
    override fun invoke(thrown: Throwable) {
        AppUtils.printError(-1674692328352719L, thrown)
    }
}
