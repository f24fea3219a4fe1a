package com.quadatro.feature_account

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.quadatro.feature_account.presentation.view.AddSocialDialog
import com.quadatro.feature_account.presentation.view.DialogPointHelp
import com.quadatro.feature_account.presentation.view.EditPersonalDataFragment
import com.quadatro.feature_account.presentation.view.MyAccountFragment
import com.quadatro.feature_account.presentation.view.PointsFragment
import com.quadatro.feature_modules.FeatureStart.list
import com.quadatro.feature_modules.FeatureStart.row
import com.quadatro.feature_modules.FeatureStart.screen
import com.quadatro.feature_modules.FeatureStart.tap
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.uikit.FormTextField
import com.quadatro.uikit.SearchField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The account opens from the drawer; its credentials page leads to the personal data and the add-social sheet. */
@RunWith(AppTestRunner::class)
class AccountFlowTest {
    private lateinit var activity: MainActivity

    /** The account, its pager settled on its first page. */
    private fun account(): MyAccountFragment {
        activity = MainStart.startOn(R.id.flowFragmentAccount)
        return activity.screen<MyAccountFragment>().also { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
    }

    @Test
    fun credentialsPageOpensPersonalDataAndItsAddSocialSheet() {
        val account = account()
        val pager = account.requireView().findViewById<ViewPager2>(R.id.vp)!!
        assertEquals(3, pager.adapter!!.itemCount)

        pager.setCurrentItem(2, false)
        MainStart.idle()
        account.tap(R.id.btnToPersonalInfo)

        // The social list's "new" row (id 0) opens the add-social sheet.
        val social = activity.screen<EditPersonalDataFragment>().list(R.id.rvSocial)
        social.measure(0, 0); social.layout(0, 0, 1000, 2000)
        // The row's field and a search field take the form field style: an outlined box.
        assertEquals(TextInputLayout.BOX_BACKGROUND_OUTLINE, social.row(0).findViewById<FormTextField>(R.id.tilAccount)!!.boxBackgroundMode)
        assertEquals(TextInputLayout.BOX_BACKGROUND_OUTLINE, SearchField(activity, null).boxBackgroundMode)
        social.row(0).tap(R.id.etAccount)
        activity.screen<AddSocialDialog>()
    }

    /** The points page (the pager's first) lists the 21 point rows; its help opens the points help sheet. */
    @Test
    fun pointsPageHelpOpensThePointsHelp() {
        val points = account().childFragmentManager.fragments.filterIsInstance<PointsFragment>().single()
        assertEquals(21, points.list(R.id.rvPoints).adapter!!.itemCount)

        points.tap(R.id.btnOpenHelp)
        activity.screen<DialogPointHelp>()
    }
}
