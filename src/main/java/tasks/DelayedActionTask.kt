package tasks

import androidx.fragment.app.Fragment

/** Work a flow posts to its view: kind 3 lays the flow's view out again once the resume pass is over. */
class DelayedActionTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as Fragment).view?.requestLayout()
        }
    }
}
