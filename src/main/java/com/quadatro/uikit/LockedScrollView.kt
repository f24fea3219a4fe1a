/*
 * A ScrollView that neither intercepts nor handles touches until scrollingEnabled is set to true,
 * so while locked, its children get the gestures.
 */
package com.quadatro.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockedScrollView : ScrollView
{
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.scrollViewStyle)

    var scrollingEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean
    {
        if (!scrollingEnabled)
            return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean
    {
        if (ev.action == MotionEvent.ACTION_DOWN)
            // Declining ACTION_DOWN while locked means the rest of that gesture is not delivered
            // to this view.
            return (scrollingEnabled && super.onTouchEvent(ev))

        return super.onTouchEvent(ev)
    }
}
