/*
 * Error callback that passes the throwable, which may be null, to AppUtils.printError together
 * with a fixed numeric argument.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import app.helpers.AppUtils
import kotlin.jvm.internal.Lambda

internal object VotersTableErrorPrinter : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        AppUtils.printError(-1944197231209423L, p1)
    }
}
