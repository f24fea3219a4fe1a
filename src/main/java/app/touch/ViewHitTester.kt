/*
 * Finds which view a MotionEvent landed on, inside a Fragment's root view or an Activity's decor
 * view. findTouchedView chooses the root, applies a sampling decision made once per instance and
 * hands off to hitTest. hitTest recurses from the root downwards, checking screen bounds and
 * visibility. It also carries along the nearest view for which a_2.takesTouches returns true. Any
 * Throwable raised during the walk is swallowed and gives null.
 */
package app.touch

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import appcontext.AppContextHolder
import strings.StringDecoder
import java.util.HashMap
import java.util.Random
import kotlin.reflect.full.a_2

class ViewHitTester private constructor() {

    companion object {
        @JvmField
        var instance: ViewHitTester? = null
    }

    var sampled: Boolean? = null

    fun <T : Any?> findTouchedView(view: T, e: MotionEvent, params: HashMap<String, Any>): View? {
        System.currentTimeMillis()
        val app = AppContextHolder.application
        if (view == null) {
            return null
        }
        // The draw is made once and cached in sampled. nextInt(100) yields 0 to 99, so rnd < 100
        // holds every time and sampled becomes true.
        if(this.sampled == null) {
            val rnd = Random().nextInt(100)
            this.sampled = rnd < 100
        }
        if (this.sampled == false) {
            StringDecoder.decode(-1019838664731599L)
            return null
        }

        try {
            // Only Fragment and Activity are handled. Any other type, or a Fragment whose view is
            // null, returns null.
            val decorView: View? = if (view is Fragment) {
                view.view
            } else if(view is Activity) {
                view.window.decorView
            } else {
                return null
            }

            if (decorView == null) {
                return null
            }

            return this.hitTest(decorView, e, null)
        } catch (e: Throwable) {
            e.message
            return null
        }
    }

    // Finds the deepest interactive view under the touch point, falling back to the nearest interactive ancestor.
    fun hitTest(view: View, e: MotionEvent, parent: View?): View? {
        val touchX = e.rawX
        val touchY = e.rawY
        val locationOnScreen = intArrayOf(0,0)
        view.getLocationOnScreen(locationOnScreen)
        val x = locationOnScreen[0]
        val y = locationOnScreen[1]
        val w = view.width
        val h = view.height
        // Raw screen coordinates are compared with getLocationOnScreen, and both edges are
        // inclusive. For example, a view at x=100 with width 50 accepts rawX from 100 through 150.
        if (touchX < x || touchX > (x + w) || touchY < y || touchY > (y + h)) {
            return null
        }

        if (view.visibility != View.VISIBLE) {
            return null
        }

        var newParent = parent
        // newParent passes the nearest touch-taking view down the recursion, so a child that
        // doesn't take touches still resolves to that ancestor.
        if(a_2.takesTouches(view)) {
            newParent = view
        }

        var childResult: View? = null
        if(view is ViewGroup) {
            // Children are visited last to first, so a later child wins where children overlap.
            // The first child result that takes touches is returned at once.
            for (i in view.childCount - 1 downTo 0) {
                val childView = view.getChildAt(i)
                childResult = hitTest(childView, e, newParent)
                if (childResult != null) {
                    if (a_2.takesTouches(childResult)) {
                        return childResult
                    }
                }
            }
        }

        // When no child result takes touches, the nearest touch-taking view (this one or an
        // ancestor) is returned before any plain child result.
        if(newParent != null) {
            return newParent
        }

        return childResult
    }

}
