/*
 * Warns the user on the top activity when token refresh has failed its retries. The warning
 * appears only while the app is in the foreground. TokenAuthenticator.refreshing is a shared flag:
 * it is set when the dialog opens and blocks further dialogs until the accept action clears it.
 */
package com.quadatro.orgovik.features.global.presentation

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import strings.StringDecoder
import com.facebook.stetho.inspector.elements.android.ActivityTracker
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.core.system.network.TokenAuthenticator
import com.quadatro.orgovik.App
import com.quadatro.orgovik.features.auth.LoginActivity

class TokenUIHandler {
    val mainHandler = Handler(Looper.getMainLooper())

    fun onMaxRetryFail() {
        // Repeated failures while the app is in the background, or while a dialog is already
        // pending, return here, so they produce at most one dialog.
        if (!App.getInstance().inForeground || TokenAuthenticator.refreshing) { return }
        val foregroundActivity = ActivityTracker.get().tryGetTopActivity() as? FragmentActivity ?: return
        // The flag is set only after a FragmentActivity is found, so a failed lookup does not
        // block later calls.
        TokenAuthenticator.refreshing = true
        foregroundActivity.supportFragmentManager.let { fm ->
            DesignedQuestionDialog.show(
                fragmentManager = fm,
                title = StringDecoder.decode(-1964778714491855L),
                message = StringDecoder.decode(-1964817369197519L),
                acceptText = StringDecoder.decode(-1965139491744719L),
                cancelText = StringDecoder.decode(-1965152376646607L),
                onAcceptAction = {
                    TokenAuthenticator.refreshing = false
                    // Return to an already open login screen, if any, before closing the current one
                    (ActivityTracker.get()?.activitiesView?.find { it.get() is LoginActivity }?.get()
                            as? LoginActivity)?.resetToLoginCard()
                    foregroundActivity.finish()
                },
                onTimeoutAction = {}
            )
        }
    }
}
