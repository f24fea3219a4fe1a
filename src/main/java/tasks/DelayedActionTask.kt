package tasks

import androidx.fragment.app.Fragment

/** A screen whose chrome (action bar, header, footer) can be hidden. */
interface UiHider {
    fun hideUi()
}

/**
 * Work a screen posts to its view or handler: kind 2 hides the screen's chrome (the media viewer,
 * posted 100 ms after onPostCreate); kind 3 lays the flow's view out again once the resume pass is
 * over.
 */
class DelayedActionTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as UiHider).hideUi()
            3 -> (target as Fragment).view?.requestLayout()
        }
    }
}
