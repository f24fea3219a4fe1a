/*
 * Sets the dialog icon's rotation to each Float value the animator emits, while the dialog has a
 * view; any failure except cancellation is sent to the crash reporter and printed.
 */
package com.quadatro.orgovik.features.global.presentation.syncDialog.view

import android.animation.ValueAnimator
import android.widget.ImageView
import com.quadatro.orgovik.R
import crash.CrashReporter
import java.util.concurrent.CancellationException

class ProgressIconRotationListener(val dialog: SyncProgressDialog) :
        ValueAnimator.AnimatorUpdateListener {

    /**
     * runCatching stops a non-Float animated value from throwing out of the animator callback; the
     * trailing let drops the Result, so the method returns Unit.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) = runCatching {
        dialog.view?.findViewById<ImageView>(R.id.ivIcon)?.rotation = animation.animatedValue as Float
    }.onFailure { if (it !is CancellationException) {
        CrashReporter.getInstance().record(it)
        it.printStackTrace()
    }}.let { }
}
