package dialogs

import androidx.appcompat.app.AlertDialog

object DialogBuilderHelper {
    @JvmStatic
    fun show(builder: AlertDialog.Builder, key: Long): AlertDialog = builder.show()
}
