/*
 * Walks the filter side sheet from the events roll in the full app. It opens the sheet three times
 * and closes it a different way each time, then opens it once more and steps into a property. The
 * sheet is found as the only Dismissible among the roll's sibling fragments. Its current screen is
 * the last fragment in its nav host's child manager.
 */
package com.quadatro.feature_filter

import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import com.quadatro.feature_filter.presentation.filterPropertyList.view.FilterListFragment
import com.quadatro.feature_filter.presentation.filterPropertyStates.view.FilterPropertyFragment
import com.quadatro.feature_filter.system.SideSheetDialog
import com.quadatro.feature_modules.FeatureStart.flowScreen
import com.quadatro.feature_modules.FeatureStart.list
import com.quadatro.feature_modules.FeatureStart.row
import com.quadatro.feature_modules.FeatureStart.tap
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import dialogs.Dismissible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The events roll's options button opens the filter side sheet with the property list; its
 * done, cancel and close buttons each dismiss the sheet (the list's grandparent); a listed property
 * (the shipped res/raw/filter_properties.json) opens its screen with its options.
 */
@RunWith(AppTestRunner::class)
class FilterSideSheetFlowTest {
    @Test
    fun optionsOpenTheSideSheetWhoseButtonsDismissIt() {
        val roll = MainStart.startOn(R.id.flowFragmentEvents).flowScreen()
        // Each pass opens a fresh sheet, so single() also proves that the previous pass removed
        // its sheet.
        for (button in listOf(R.id.btnDone, R.id.btnCancel, R.id.btnClose)) {
            roll.tap(R.id.typeNavOptions)

            val sheet = roll.parentFragmentManager.fragments.filterIsInstance<Dismissible>().single()
            assertTrue(sheet.requireDialog() is SideSheetDialog)
            assertTrue(sheet.requireDialog().isShowing)
            val host = sheet.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            (host.childFragmentManager.fragments.last() as FilterListFragment).tap(button)
            // Dismissal is checked by the sheet leaving the roll's fragment manager, not just by
            // its dialog hiding.
            assertFalse(roll.parentFragmentManager.fragments.contains(sheet))
        }
        // No sheet is left after the loop, so this one is again the only Dismissible.
        roll.tap(R.id.typeNavOptions)
        val host = roll.parentFragmentManager.fragments.filterIsInstance<Dismissible>().single()
            .childFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val properties = (host.childFragmentManager.fragments.last() as FilterListFragment).list(R.id.rvPropertyList)
        assertEquals(3, properties.adapter!!.itemCount)
        // The tap navigates inside the same host, which makes the property screen its last
        // fragment.
        properties.row(0).tap(R.id.clProperty)
        val property = host.childFragmentManager.fragments.last() as FilterPropertyFragment
        // The title and the three states belong to the first listed property.
        assertEquals("Category", property.requireView().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(3, property.list(R.id.rvStateList).adapter!!.itemCount)
    }
}
