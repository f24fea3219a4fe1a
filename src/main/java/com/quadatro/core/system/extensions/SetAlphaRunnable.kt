/*
 * Sets a fixed alpha on the view each time it runs.
 */
package com.quadatro.core.system.extensions

import android.view.View

class SetAlphaRunnable(val view : View, val alpha : Float) : Runnable {
    override fun run() {
        view.alpha = alpha
    }
}
