package sim

import android.telecom.PhoneAccountHandle

/** One SIM the user can place a call from: its 1-based number, label, account and phone number. */
data class SimAccountOption(
    val id: Int,
    val label: String,
    val accountHandle: PhoneAccountHandle,
    val phoneNumber: String
)
