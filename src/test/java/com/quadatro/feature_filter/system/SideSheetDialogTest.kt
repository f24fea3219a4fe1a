package com.quadatro.feature_filter.system

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.quadatro.feature_modules.FeatureStart
import com.quadatro.orgovik.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The property filter side sheet: the dialog puts its content in the side sheet, and a tap
 * beside the sheet closes it only while the dialog is cancelable, which also makes the sheet
 * draggable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the sheet needs nothing of the app's start
class SideSheetDialogTest {
    @Test
    fun contentSitsInTheSheetAndAnOutsideTapClosesOnlyACancelableDialog() {
        val activity = FeatureStart.themedActivity()

        val dialog = SideSheetDialog(activity, 0)
        val content = View(activity)
        dialog.setContentView(content)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(dialog.findViewById<FrameLayout>(R.id.side_sheet), content.parent)
        assertNotNull(dialog.sheetBehavior)
        val outside = dialog.findViewById<View>(R.id.side_sheet_touch_out_side)!!
        // a dialog is cancelable by default, and so is its sheet
        assertTrue(dialog.sheetBehavior.draggable)

        dialog.setCancelable(false)
        outside.performClick()
        assertTrue(dialog.isShowing)
        assertFalse(dialog.sheetBehavior.draggable)

        dialog.setCancelable(true)
        assertTrue(dialog.sheetBehavior.draggable)
        outside.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
