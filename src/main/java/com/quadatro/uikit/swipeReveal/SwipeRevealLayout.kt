/*
 * The press is recorded in onInterceptTouchEvent, which takes the gesture from the children only
 * after the finger has moved horizontally past the touch slop. onTouchEvent then moves the main
 * view's translationX within the range from minus revealWidth to zero. On release it snaps the row
 * open or closed with a 200 ms animation. The open state is read only from the translation, so any
 * nonzero offset counts as open. With fewer than two children there is no main view, and neither
 * touch nor open/close moves anything.
 */
package com.quadatro.uikit.swipeReveal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Row whose main view (the last child) slides left on a horizontal drag to reveal the view under
 * it (the first child, laid out at the right edge). Locking the drag keeps the row closed.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var lockDrag = false
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * The last child is drawn on top in a FrameLayout, so it covers the revealed view.
     */
    private val mainView: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val secondaryView: View? get() = if (childCount > 1) getChildAt(0) else null

    /**
     * This is zero before layout, which also makes the drag range zero.
     */
    private val revealWidth: Float get() = (secondaryView?.width ?: 0).toFloat()

    val isOpened: Boolean get() = (mainView?.translationX ?: 0f) != 0f

    /**
     * The lock only affects touch handling; open() and close() still move the row.
     */
    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    fun open(animation: Boolean) = moveTo(-revealWidth, animation)

    fun close(animation: Boolean) = moveTo(0f, animation)

    private fun moveTo(x: Float, animation: Boolean) {
        val main = mainView ?: return
        // A running snap animation is cancelled so that it cannot overwrite the new position.
        main.animate().cancel()
        if (animation) main.animate().translationX(x).setDuration(200L).start() else main.translationX = x
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The secondary view is pinned to the right edge and made at least as tall as the layout.
        secondaryView?.let { it.layout(width - it.measuredWidth, 0, width, it.measuredHeight.coerceAtLeast(height)) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (lockDrag || mainView == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                // Starting from the current offset lets an already-open row be dragged back from,
                // for example, -120.
                startTranslation = mainView!!.translationX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        // Returning true diverts the rest of the gesture from the children to onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val main = mainView
        if (lockDrag || main == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startTranslation = main.translationX
                // Consuming the down event is what brings the following move and up events here.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // With revealWidth 120 and a start of 0, a finger moving 200 px left gives -200,
                // which is clamped to -120. On release, -70 is past -60, so the row opens.
                main.translationX = (startTranslation + event.x - downX).coerceIn(-revealWidth, 0f)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half of the revealed width the row snaps open, otherwise it snaps back.
                if (main.translationX < -revealWidth / 2) open(true) else close(true)
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
