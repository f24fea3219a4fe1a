package com.quadatro.orgovik.features.global.presentation

import android.view.View
import com.quadatro.orgovik.system.extensions.hide

/**
 * Used as an animation end action, where mode picks the view's final state.
 */
class ViewVisibilityRunnable(val view: View, val mode: Int) : Runnable {
    override fun run() {
        // Mode 0 restores full opacity, any other mode hides the view
        when (mode) {
            0 -> view.alpha = 1.0f
            else -> view.hide()
        }
    }
}
