/*
 * Shows the store ticket screen under the shared header and plays an entry animation once its view
 * exists. The motion layout is snapped to its end state without animating, then given a 500 ms
 * duration for later transitions, and a task is posted to it. The ticket content fades in at once,
 * and both buttons fade in half a second later. The title, layout and back action are the values
 * the base fragment reads from these overrides.
 */
package com.quadatro.feature_store.presentation.ticket

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton
import app.uiactions.UiTaskRunnable
import strings.StringDecoder

class StoreTicketFragment : BaseHeaderFragment() {

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun getTitle(): String =
        StringDecoder.decode(-110967750323151L)

    override fun getLayoutId(): Int =
        R.layout.fragment_store_ticket

    override val backAction: (View) -> Unit
        get() = BaseHeaderFragment.EmptyViewAction

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A zero duration makes setting progress to 1 jump straight to the end state; the 500 ms
        // set afterwards only affects transitions started later, such as by the posted task.
        requireView().findViewById<MotionLayout>(R.id.motionLayout).setTransitionDuration(0)
        requireView().findViewById<MotionLayout>(R.id.motionLayout).progress = 1f
        requireView().findViewById<MotionLayout>(R.id.motionLayout).setTransitionDuration(500)
        // post queues the task on the UI thread to run after this method returns, when progress is
        // already 1.
        requireView().findViewById<MotionLayout>(R.id.motionLayout).post(UiTaskRunnable(this, 7))

        requireView().findViewById<NestedScrollView>(R.id.ticketContainer).alpha = 0f
        requireView().findViewById<NestedScrollView>(R.id.ticketContainer)
            .animate()
            .apply {
                interpolator = LinearInterpolator()

                duration = 300
                alpha(1f)
                startDelay = 0
            }.start()

        requireView().findViewById<StyledButton>(R.id.btnDownload).alpha = 0f
        requireView().findViewById<StyledButton>(R.id.btnDownload)
            .animate()
            .apply {
                interpolator = LinearInterpolator()

                duration = 300
                alpha(1f)
                // The 500 ms delay lets the buttons start fading in only after the ticket's 300 ms
                // fade has finished.
                startDelay = 500
            }.start()

        requireView().findViewById<StyledButton>(R.id.btnShare).alpha = 0f
        requireView().findViewById<StyledButton>(R.id.btnShare)
            .animate()
            .apply {
                interpolator = LinearInterpolator()

                duration = 300
                alpha(1f)
                startDelay = 500
            }.start()
    }
}
