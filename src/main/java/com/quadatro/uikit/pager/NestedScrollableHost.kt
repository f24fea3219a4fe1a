/*
 * Lets a scrollable child sit inside a ViewPager2 without the pager taking over its swipes, by
 * toggling the parent's disallow-intercept flag from onInterceptTouchEvent. The host looks up the
 * nearest ViewPager2 ancestor to learn its axis and asks its own first child whether it can scroll
 * along that axis. On a down event it claims the gesture. On later moves past the touch slop, it
 * keeps the claim only while the child can still scroll in the finger's direction.
 */
package com.quadatro.uikit.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {
    private var initialX = 0f
    private var initialY = 0f
    private var touchSlop = 0

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Only the first child is consulted, and with no children every scroll check answers false.
     */
    private val child: View? get() = if(childCount > 0) getChildAt(0) else null

    /**
     * Walks up past parents that are not a ViewPager2 and yields null when none is found.
     */
    private val parentViewPager: ViewPager2? get() {
        val parent = parent as? View
        var ret = parent
        while(ret != null && ret !is ViewPager2) {
            ret = ret.parent as? View
        }
        return (ret as? ViewPager2)
    }

    // Whether the child can scroll against the given delta along the orientation
    fun canScrollInDirection(orientation: Int, dir: Float): Boolean {
        // A positive delta (finger moving right or down) asks whether the content can scroll
        // toward its start, hence the flipped sign.
        val negD = -sign(dir).toInt()
        return when(orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> this.child?.canScrollHorizontally(negD) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> this.child?.canScrollVertically(negD) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Null when no ViewPager2 ancestor exists, and then the flag is left untouched.
        val orientation = this.parentViewPager?.orientation
        if(orientation != null) {
            // If the child cannot scroll along the pager's axis at all, the pager keeps its normal
            // handling.
            if(canScrollInDirection(orientation, -1f) || canScrollInDirection(orientation, 1f)) {
                if(ev.action == MotionEvent.ACTION_DOWN) {
                    this.initialX = ev.x
                    this.initialY = ev.y
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if(ev.action == MotionEvent.ACTION_MOVE) {
                    val dx = ev.x - this.initialX
                    val dy = ev.y - this.initialY

                    val isHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL)

                    // Movement along the pager's axis counts at half
                    val virtualDx = if(isHorizontal) abs(dx) * 0.5f else abs(dx)
                    val virtualDy = if(isHorizontal) abs(dy) else abs(dy) * 0.5f

                    if(virtualDx > touchSlop || virtualDy > touchSlop) {
                        // Example for a horizontal pager with dx=40 and dy=25: virtualDx is 20 and
                        // virtualDy is 25, so the move counts as cross-axis and the parent may
                        // intercept.
                        if(isHorizontal == (virtualDy > virtualDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else if(canScrollInDirection(orientation, if(isHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        // Interception by this host itself stays the FrameLayout default; only the parent's flag
        // changes.
        return super.onInterceptTouchEvent(ev)
    }
}
