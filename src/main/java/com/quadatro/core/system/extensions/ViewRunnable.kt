/*
 * Runs hide on the view when branch is 0, and show for any other branch value.
 */
package com.quadatro.core.system.extensions

import android.view.View
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show

class ViewRunnable(val view: View, val branch: Int) : Runnable {
    override fun run() {
        if (branch == 0) view.hide() else view.show()
    }
}
