package logging

import app.helpers.AppUtils

/** Logs an error that a screen handles by going on: the error is printed, not rethrown. */
object ErrorLog {
    @JvmStatic
    fun log(messageId: Long, error: Throwable) = AppUtils.printError(messageId, error)
}
