/*
 * A function object of the dialog's callback type that ignores the account handle it receives.
 */
package com.quadatro.orgovik.features.dialer.presentation

import android.telecom.PhoneAccountHandle

object NoOpHandleCallback : (PhoneAccountHandle) -> Unit {
    override fun invoke(phoneAccount: PhoneAccountHandle) {
        // Default no-op implementation
    }
}
