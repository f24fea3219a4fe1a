package app.helpers

import androidx.appcompat.app.AlertDialog

/** Text and dialog steps the profile card's callbacks finish with. */
object BuilderUtils {

    /** Appends [value], then the text of [textId], and gives the whole text. */
    @JvmStatic
    fun appendDecoded(builder: StringBuilder, value: Any?, textId: Long): String {
        AppUtils.appendText(builder, value, textId)
        return builder.toString()
    }

    /** Shows the dialog being built (as AppUtils.showDialog). */
    @JvmStatic
    fun finishDialog(builder: AlertDialog.Builder, messageId: Long) = AppUtils.showDialog(builder, messageId)
}
