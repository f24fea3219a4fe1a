/*
 * Tells the user that a chip question can't be changed: on a press it shows an attention notice on
 * the host activity. The message used when the report is in read-only mode differs from the one
 * used otherwise.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.showSneakOnActivity
import strings.StringDecoder

class ReadonlyTouchListener(val binder: QuestionChipsBinder) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Only ACTION_DOWN shows the notice, so each gesture gives one message; nothing appears if
        // the context is not an Activity.
        if (event.action == MotionEvent.ACTION_DOWN) {
            (binder.itemView.context as? Activity)?.let { activity ->
                activity.showSneakOnActivity(
                    message = if (binder.fragment.report?.readonlyMode == true) {
                        StringDecoder.decode(-1497366013602767L)
                    } else {
                        StringDecoder.decode(-1497709610986447L)
                    },
                    sneakType = SneakType.ATTENTION
                )
            }
        }
        // Returning false leaves the event unconsumed, so normal touch handling continues.
        return false
    }
}
