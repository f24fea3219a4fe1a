/*
 * Toggles the viewer's UI on each finger-down and returns false, so the pager still gets the touch
 * for swiping.
 */
package com.quadatro.feature_media.presentation

import android.view.MotionEvent
import android.view.View

class ToggleUiTouchListener(val activity: MediaViewerActivity) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            activity.toggleUi()
        }
        return false
    }
}
