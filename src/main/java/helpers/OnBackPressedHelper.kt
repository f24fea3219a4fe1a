package helpers

import android.content.Context
import android.telecom.TelecomManager

/** Reaches the telecom service the SIM choice lists its phone accounts from. */
object OnBackPressedHelper {
    @JvmStatic
    fun getTelecomManager(context: Context): TelecomManager =
        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
}
