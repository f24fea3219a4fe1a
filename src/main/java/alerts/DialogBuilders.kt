package alerts

import androidx.appcompat.app.AlertDialog

object DialogBuilders {
    @JvmStatic
    fun finishAndShow(builder: AlertDialog.Builder, key: Long): AlertDialog = builder.show()
}
