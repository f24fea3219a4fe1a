package helpers

import androidx.appcompat.app.AlertDialog
import crash.CrashReporter

/** The pickers' dialog and error helpers. */
object UiHelpers {
    /** Shows the builder's dialog (as app.helpers.AppUtils.showDialog). */
    fun showDialog(builder: AlertDialog.Builder, messageId: Long) = builder.create().show()

    /** Hands the error to the crash reporter. */
    fun reportError(messageId: Long, error: Throwable) = CrashReporter.getInstance().recordException(error)
}
