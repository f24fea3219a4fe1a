package dialogs

import androidx.appcompat.app.AlertDialog

/** Shows the builder's dialog (as app.helpers.AppUtils.showDialog). */
fun AlertDialog.Builder.showDialog(messageId: Long) = create().show()
