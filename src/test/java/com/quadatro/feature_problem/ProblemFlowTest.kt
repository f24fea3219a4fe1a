package com.quadatro.feature_problem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.feature_problem.presentation.personalproblem.landing.PersonalLandingFragment
import com.quadatro.feature_problem.presentation.personalproblem.personalsections.ArticleFragment
import com.quadatro.feature_problem.presentation.personalproblem.personalsections.ArticleListFragment
import com.quadatro.feature_problem.presentation.personalproblem.personalsections.PersonalSectionListFragment
import com.quadatro.feature_modules.FeatureStart
import com.quadatro.feature_modules.FeatureStart.flowScreen
import com.quadatro.feature_problem.presentation.landing.HelpProblemDialogFragment
import com.quadatro.feature_problem.presentation.landing.ProblemLandingFragment
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemCardListFragment
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemRollListFragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemMapListFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 57: the problems open on the landing, whose help sheet follows by itself; a problem type
 * opens the roll of problems, whose bar switches to the card pager
 * and the map list. (A problem's card reads its arguments under other hidden keys than
 * the lists write them: README, Known limits.)
 */
@RunWith(AppTestRunner::class)
class ProblemFlowTest {
    @Test
    fun landingShowsItsHelpAndATypeOpensTheProblemRollCardsAndMap() {
        val activity = FeatureStart.openDrawerItem(R.id.flowFragmentProblem)
        val landing = activity.flowScreen() as ProblemLandingFragment
        val types = landing.requireView().findViewById<RecyclerView>(R.id.rvProblemType)!!
        assertEquals(4, types.adapter!!.itemCount)

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val help = activity.flowScreen() as HelpProblemDialogFragment
        help.dismiss()
        FeatureStart.idle()

        types.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.card)!!.performClick()
        FeatureStart.idle()
        val roll = activity.flowScreen() as ProblemRollListFragment
        assertEquals(13, roll.requireView().findViewById<RecyclerView>(R.id.rvProblemList)!!.adapter!!.itemCount)

        roll.requireView().findViewById<View>(R.id.typeNavCard)!!.performClick()
        FeatureStart.idle()
        val cards = (activity.flowScreen() as ProblemCardListFragment).requireView().findViewById<ViewPager2>(R.id.vp)!!
        assertEquals(4, (cards.getChildAt(0) as RecyclerView).childCount)

        (activity.flowScreen() as ProblemCardListFragment).requireView().findViewById<View>(R.id.typeNavMap)!!.performClick()
        FeatureStart.idle()
        val map = activity.flowScreen() as ProblemMapListFragment
        assertNotNull(map.requireView().findViewById<RecyclerView>(R.id.rvMapEvents)!!.adapter)
    }

    /** The first type is the personal one: its pages lead to the sections, a section to its seven articles, an article opens. */
    @Test
    fun personalTypeLeadsThroughASectionToItsArticles() {
        val activity = FeatureStart.openDrawerItem(R.id.flowFragmentProblem)
        val landing = activity.flowScreen() as ProblemLandingFragment
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        (activity.flowScreen() as HelpProblemDialogFragment).dismiss()
        FeatureStart.idle()

        val types = landing.requireView().findViewById<RecyclerView>(R.id.rvProblemType)!!
        types.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card)!!.performClick()
        FeatureStart.idle()
        val personal = activity.flowScreen() as PersonalLandingFragment
        val pages = personal.requireView().findViewById<ViewPager2>(R.id.vpProblemType)!!
        (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card1)!!.performClick()
        FeatureStart.idle()

        val sections = (activity.flowScreen() as PersonalSectionListFragment).requireView().findViewById<RecyclerView>(R.id.rvSections)!!
        sections.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card)!!.performClick()
        FeatureStart.idle()
        val articles = (activity.flowScreen() as ArticleListFragment).requireView().findViewById<RecyclerView>(R.id.rvArticles)!!
        assertEquals(7, articles.adapter!!.itemCount)

        articles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.card)!!.performClick()
        FeatureStart.idle()
        assertTrue(activity.flowScreen() is ArticleFragment)
    }
}
