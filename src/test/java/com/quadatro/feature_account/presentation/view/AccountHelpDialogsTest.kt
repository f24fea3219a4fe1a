/*
 * Shows GlobalHelpDialog on a themed activity and taps its help row to open DialogPointHelp, then
 * closes the first dialog. Each tap is followed by idling the main looper, so the fragment
 * transactions have run before the checks.
 */
package com.quadatro.feature_account.presentation.view

import android.app.Application
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.feature_modules.FeatureStart
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account's help leads to the points help sheet, which lists the eight ways to earn points. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the dialogs need nothing of the app's start
class AccountHelpDialogsTest {
    @Test
    fun globalHelpOpensThePointsHelpWithItsEightRowsAndCloses() {
        val activity = FeatureStart.themedActivity()

        val help = GlobalHelpDialog()
        help.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        help.requireView().findViewById<ConstraintLayout>(R.id.clHelp)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the tap opened no points sheet or more than one.
        val points = activity.supportFragmentManager.fragments.filterIsInstance<DialogPointHelp>().single()
        val rows = points.requireView().findViewById<RecyclerView>(R.id.rvPoints)!!
        assertEquals(8, rows.adapter!!.itemCount)

        help.requireView().findViewById<StyledButton>(R.id.btnClose)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the global help removes only that dialog. The points sheet it opened stays
        // added, so its lifetime does not depend on the dialog that opened it.
        assertFalse(activity.supportFragmentManager.fragments.contains(help))
        assertTrue(points.isAdded)
    }
}
