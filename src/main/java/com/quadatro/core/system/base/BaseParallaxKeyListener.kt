/*
 * Closes a BaseParallaxFragment with its transition when its dialog gets the back key, and leaves
 * every other key to default handling.
 */
package com.quadatro.core.system.base

import android.content.DialogInterface
import android.view.KeyEvent

class BaseParallaxKeyListener (val fragment: BaseParallaxFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.dismissWithTransition()
            // Returning true marks the key as handled, so the dialog's own back handling does not
            // also run.
            return true
        }
        return false   }
}
