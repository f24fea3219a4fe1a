package com.quadatro.feature_account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.feature_account.presentation.view.AddSocialDialog
import com.quadatro.feature_account.presentation.view.DialogPointHelp
import com.quadatro.feature_account.presentation.view.EditPersonalDataFragment
import com.quadatro.feature_account.presentation.view.MyAccountFragment
import com.quadatro.feature_account.presentation.view.PointsFragment
import com.quadatro.feature_modules.FeatureStart
import com.quadatro.feature_modules.FeatureStart.flowScreen
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 54: the account opens from the drawer; its credentials page leads to the personal data and the add-social sheet. */
@RunWith(AppTestRunner::class)
class AccountFlowTest {
    @Test
    fun credentialsPageOpensPersonalDataAndItsAddSocialSheet() {
        val activity = FeatureStart.openDrawerItem(R.id.flowFragmentAccount)
        val account = activity.flowScreen() as MyAccountFragment
        val pager = account.requireView().findViewById<ViewPager2>(R.id.vp)!!
        assertEquals(3, pager.adapter!!.itemCount)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // the pager settles on its first page

        pager.setCurrentItem(2, false)
        FeatureStart.idle()
        account.requireView().findViewById<View>(R.id.btnToPersonalInfo)!!.performClick()
        FeatureStart.idle()
        val edit = activity.flowScreen() as EditPersonalDataFragment

        // The social list's "new" row (id 0) opens the add-social sheet.
        val social = edit.requireView().findViewById<RecyclerView>(R.id.rvSocial)!!
        social.measure(0, 0); social.layout(0, 0, 1000, 2000)
        val newRow = social.findViewHolderForAdapterPosition(0)!!.itemView
        newRow.findViewById<View>(R.id.etAccount)!!.performClick()
        FeatureStart.idle()
        assertTrue(activity.flowScreen() is AddSocialDialog)
    }

    /** The points page (the pager's first) lists the 21 point rows; its help opens the points help sheet. */
    @Test
    fun pointsPageHelpOpensThePointsHelp() {
        val activity = FeatureStart.openDrawerItem(R.id.flowFragmentAccount)
        val account = activity.flowScreen() as MyAccountFragment
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val points = account.childFragmentManager.fragments.filterIsInstance<PointsFragment>().single()
        assertEquals(21, points.requireView().findViewById<RecyclerView>(R.id.rvPoints)!!.adapter!!.itemCount)

        points.requireView().findViewById<View>(R.id.btnOpenHelp)!!.performClick()
        FeatureStart.idle()
        assertTrue(activity.flowScreen() is DialogPointHelp)
    }
}
