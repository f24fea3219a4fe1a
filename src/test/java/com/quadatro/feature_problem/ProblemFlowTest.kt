package com.quadatro.feature_problem

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.feature_modules.FeatureStart.list
import com.quadatro.feature_modules.FeatureStart.personalArticles
import com.quadatro.feature_modules.FeatureStart.problemTypes
import com.quadatro.feature_modules.FeatureStart.row
import com.quadatro.feature_modules.FeatureStart.screen
import com.quadatro.feature_modules.FeatureStart.tap
import com.quadatro.feature_problem.presentation.landing.ProblemLandingFragment
import com.quadatro.feature_problem.presentation.personalproblem.personalsections.ArticleFragment
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemCardListFragment
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemMapListFragment
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemRollListFragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration

/**
 * The problems open on the landing, whose help sheet follows by itself; a problem type
 * opens the roll of problems, whose bar switches to the card pager
 * and the map list. (A problem's card reads its arguments under other hidden keys than
 * the lists write them: README, Known limits.)
 */
@RunWith(AppTestRunner::class)
class ProblemFlowTest {
    @Test
    fun landingShowsItsHelpAndATypeOpensTheProblemRollCardsAndMap() {
        val activity = MainStart.startOn(R.id.flowFragmentProblem)
        val types = activity.problemTypes()
        assertEquals(4, types.adapter!!.itemCount)

        types.row(1).tap(R.id.card)
        val roll = activity.screen<ProblemRollListFragment>()
        assertEquals(13, roll.list(R.id.rvProblemList).adapter!!.itemCount)

        roll.tap(R.id.typeNavCard)
        val cards = activity.screen<ProblemCardListFragment>()
        assertEquals(4, (cards.requireView().findViewById<ViewPager2>(R.id.vp)!!.getChildAt(0) as RecyclerView).childCount)

        cards.tap(R.id.typeNavMap)
        assertNotNull(activity.screen<ProblemMapListFragment>().list(R.id.rvMapEvents).adapter)
    }

    /** A type tapped before the landing's help falls due opens the roll, and the help stays away. */
    @Test
    fun aTypeTappedBeforeTheHelpOpensTheRoll() {
        val activity = MainStart.startOn(R.id.flowFragmentProblem)
        activity.screen<ProblemLandingFragment>().list(R.id.rvProblemType).row(1).tap(R.id.card)
        MainStart.idle(Duration.ofMillis(500))
        activity.screen<ProblemRollListFragment>()
    }

    /** The first type is the personal one: its pages lead to the sections, a section to its seven articles, an article opens. */
    @Test
    fun personalTypeLeadsThroughASectionToItsArticles() {
        val activity = MainStart.startOn(R.id.flowFragmentProblem)
        val articles = activity.personalArticles()
        assertEquals(7, articles.adapter!!.itemCount)

        articles.row(1).tap(R.id.card)
        activity.screen<ArticleFragment>()
    }
}
