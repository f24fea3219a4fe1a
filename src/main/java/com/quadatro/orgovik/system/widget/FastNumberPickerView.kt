/*
 * Makes vertical drags on the picker move three times as far by rewriting the Y of move and up
 * events before handing them to the superclass. The first move of a gesture passes through
 * unchanged and stores both positions. Later moves build on the stored positions, and the up event
 * reuses the last rewritten Y. Every event is reported as consumed.
 */
package com.quadatro.orgovik.system.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class FastNumberPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet)
        : wf.a_2(context, attrs, 0) {

    /**
     * Last Y sent to the superclass; it is null between gestures, which marks the next move as the
     * first of its gesture.
     */
    var prewScaledY: Float? = null
    var prewRealY: Float? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_UP -> {
                val nEvent = MotionEvent.obtain(
                    event.downTime, event.eventTime, event.action,
                    event.x, prewScaledY ?: event.y, event.metaState
                )
                prewScaledY = null
                super.onTouchEvent(nEvent)
            }
            MotionEvent.ACTION_MOVE -> {
                var flag = false
                prewScaledY?.let {
                    flag = true
                    // Vertical movement is tripled to scroll faster.
                    val diff = ((prewRealY ?: event.y) - event.y) * 3.0f
                    // Example: with both stored Y values at 100 and the finger moving to 90, diff
                    // is 30, so the superclass sees Y 70.
                    val nEvent = MotionEvent.obtain(
                        event.downTime, event.eventTime, event.action,
                        event.x, it - diff, event.metaState
                    )
                    prewScaledY = nEvent.y
                    prewRealY = event.y
                    super.onTouchEvent(nEvent)
                }
                if(!flag) {
                    prewScaledY = event.y
                    prewRealY = event.y
                    super.onTouchEvent(event)
                }
            }
            else -> super.onTouchEvent(event)
        }
        return true
    }

    // The picker's scroll-to-value step under the names the pickers' callers use.
    fun selectValue(value: Int) = scrollToValue(value)

    fun setCurrentValue(value: Int) = scrollToValue(value)
}
