/*
 * Toggles the photo viewer's system UI on each touch-down and returns false, so the event is not
 * consumed and still reaches the view.
 */
package com.quadatro.orgovik.features.media.presentation

import android.view.MotionEvent
import android.view.View

class ImmersiveTouchListener(private val activity: PhotoViewerActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity.toggleSystemUi()
        }
        return false
    }
}
