/*
 * Starts the shell, presses back at the root of its start flow, and declines the question dialog
 * that appears. The dialog must then be gone, the activity must not be finishing, and the main nav
 * controller must still be on flowTaskFragment.
 */
package com.quadatro.orgovik.features.main

import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Back at the root of a flow asks whether to exit; declining keeps the shell on the flow.
 * (Accepting ends the process, which a test cannot take.)
 */
@RunWith(AppTestRunner::class)
class MainExitTest {
    @Test
    fun backAtTheFlowRootAsksBeforeExiting() {
        val activity = MainStart.start()
        // Going through the dispatcher runs the registered back callbacks, as a real back press
        // does.
        activity.onBackPressedDispatcher.onBackPressed()
        MainStart.idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.host_main) as NavHostFragment
        // The current flow is the host's primary navigation fragment, and its dialog sits in the
        // flow's parent manager under the class-name tag.
        val flow = host.childFragmentManager.primaryNavigationFragment!!
        val tag = DesignedQuestionDialog::class.java.name
        val dialog = flow.parentFragmentManager.findFragmentByTag(tag) as DialogFragment
        // btnCancel is the dialog's declining button.
        dialog.requireView().findViewById<Button>(R.id.btnCancel)!!.performClick()
        MainStart.idle()

        assertNull(flow.parentFragmentManager.findFragmentByTag(tag))
        assertFalse(activity.isFinishing)
        assertEquals(R.id.flowTaskFragment, activity.navController().currentDestination!!.id)
    }
}
