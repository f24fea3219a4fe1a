/*
 * Shows DesignedQuestionDialog and LogoutDialog on a bare FragmentActivity. It checks their texts,
 * which buttons are hidden, which callbacks run, and that each dialog leaves the fragment manager
 * afterwards. Showing goes through a fragment transaction, so each check first idles the main
 * looper by way of shown(). That helper returns the first matching fragment or null. Only the
 * countdown test also waits in real time.
 */
package com.quadatro.core.system.dialogs

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the dialogs on their own host activity
class CoreDialogsTest {

    /**
     * setup() takes the activity through create, start and resume, so dialogs can be committed to
     * its fragment manager straight away.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles before looking because show() commits on the main looper. A null result is how the
     * tests check that a dialog has closed.
     */
    private inline fun <reified T : DialogFragment> shown(): T? {
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
    }

    @Test
    fun questionDialogShowsItsTextAndRunsTheActionOnAccept() {
        var accepted = 0
        DesignedQuestionDialog.show(activity.supportFragmentManager, "Leave?", "Unsent changes stay", onAcceptAction = { accepted++ },
            acceptText = "Yes", cancelText = "No")

        val dialog = shown<DesignedQuestionDialog>()!!
        val view = dialog.requireView()
        assertEquals("Leave?", view.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Unsent changes stay", view.requireViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals("No", view.requireViewById<Button>(R.id.btnCancel).text.toString())

        // Accepting must run the action exactly once and remove the dialog, as the next two checks
        // confirm.
        view.requireViewById<Button>(R.id.btnAccept).performClick()

        assertEquals(1, accepted)
        assertNull(shown<DesignedQuestionDialog>())
    }

    @Test
    fun questionDialogWithoutCancelTextHidesCancelAndCancelDoesNotAccept() {
        var accepted = 0
        // An empty message and no cancelText make the message and the cancel button GONE rather
        // than showing blanks.
        DesignedQuestionDialog.show(activity.supportFragmentManager, "Title", "", onAcceptAction = { accepted++ })
        val view = shown<DesignedQuestionDialog>()!!.requireView()
        assertEquals(android.view.View.GONE, view.requireViewById<TextView>(R.id.tvMessage).visibility)
        assertEquals(android.view.View.GONE, view.requireViewById<Button>(R.id.btnCancel).visibility)

        DesignedQuestionDialog.show(activity.supportFragmentManager, "Other", "m", onAcceptAction = { accepted++ }, cancelText = "No")
        idle()
        // The first dialog was never closed, so last() picks the one just shown.
        val second = activity.supportFragmentManager.fragments.filterIsInstance<DesignedQuestionDialog>().last()
        second.requireView().requireViewById<Button>(R.id.btnCancel).performClick()
        idle()
        // Cancelling the second dialog does not run its accept action, and the first was never
        // touched, so the count stays 0.
        assertEquals(0, accepted)
    }

    @Test
    fun questionDialogCountdownRunsTheTimeoutActionAndCloses() {
        var timedOut = 0
        var dismissed = 0
        DesignedQuestionDialog.show(activity.supportFragmentManager, "Call ends", "m", onTimeoutAction = { timedOut++ },
            onDismissAction = { dismissed++ }, cancelText = "Stay", countdownSeconds = 1L)
        val button = shown<DesignedQuestionDialog>()!!.requireView().requireViewById<Button>(R.id.btnCancel)
        // The label only has to begin with the given cancel text.
        assertTrue(button.text.toString().startsWith("Stay"))

        // The countdown runs on real time, so the loop sleeps and idles in turns for up to five
        // seconds. It stops as soon as the timeout action has run.
        val end = System.currentTimeMillis() + 5000
        while (timedOut == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }

        assertEquals(1, timedOut)
        // Timing out also dismisses the dialog, so the dismiss action runs once too.
        assertEquals(1, dismissed)
        assertNull(shown<DesignedQuestionDialog>())
    }

    @Test
    fun logoutDialogConfirmsOnceAndReportsItsDismissal() {
        var confirmed = 0
        var dismissed = 0
        LogoutDialog.show(activity.supportFragmentManager, "Log out?", "Local data is wiped", onConfirm = { confirmed++ },
            onDismissed = { dismissed++ }, cancelText = "Stay")
        val view = shown<LogoutDialog>()!!.requireView()
        assertEquals("Log out?", view.requireViewById<TextView>(R.id.tvTitle).text.toString())

        // Confirming runs onConfirm once; after idling, onDismissed follows and the dialog is
        // gone.
        view.requireViewById<Button>(R.id.btnAccept).performClick()
        idle()

        assertEquals(1, confirmed)
        assertEquals(1, dismissed)
        assertNull(shown<LogoutDialog>())
    }

    @Test
    fun logoutDialogCancelLeavesWithoutConfirming() {
        var confirmed = 0
        LogoutDialog.show(activity.supportFragmentManager, "Log out?", "m", onConfirm = { confirmed++ }, cancelText = "Stay")
        // Cancel leaves the dialog without running onConfirm.
        shown<LogoutDialog>()!!.requireView().requireViewById<Button>(R.id.btnCancel).performClick()
        idle()
        assertEquals(0, confirmed)
        assertNull(shown<LogoutDialog>())
    }
}
