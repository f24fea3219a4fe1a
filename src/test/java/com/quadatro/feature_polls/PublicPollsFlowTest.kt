package com.quadatro.feature_polls

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.feature_modules.FeatureStart.list
import com.quadatro.feature_modules.FeatureStart.openCard
import com.quadatro.feature_modules.FeatureStart.screen
import com.quadatro.feature_modules.FeatureStart.row
import com.quadatro.feature_modules.FeatureStart.tap
import com.quadatro.feature_polls.presentation.list.PollRollListFragment
import com.quadatro.feature_polls.presentation.poll.PollDescFragment
import com.quadatro.feature_polls.presentation.poll.PollExpertFragment
import com.quadatro.feature_polls.presentation.poll.QuestionFragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.uikit.ImagePageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The public polls open on their roll, a poll's description as a dialog over it; a poll's go
 * button opens its questions, next turns the page and the expert button opens the expert sheet. (The
 * description screen's argument is read under another hidden key than the roll writes it: README, Known limits.)
 */
@RunWith(AppTestRunner::class)
class PublicPollsFlowTest {
    @Test
    fun pollGoOpensTheQuestionsWhichLeadToTheExpert() {
        val activity = MainStart.startOn(R.id.flowFragmentPolls)
        val roll = activity.screen<PollRollListFragment>()
        val list = roll.list(R.id.rvPolls)
        assertEquals(11, list.adapter!!.itemCount)
        roll.openCard(R.id.action_global_pollDescFragment, 1, -127391705263055L, -127430359968719L)
        val card = activity.screen<PollDescFragment>()
        assertTrue(card.requireDialog().isShowing && roll.isVisible)
        // Its scene entered, the card filled its head pager and its eight blocks.
        assertEquals(3, card.requireView().findViewById<ImagePageView>(R.id.headImage_spacer)!!.imageList.size)
        assertEquals(8, card.list(R.id.rvContent).adapter!!.itemCount)

        list.row(1).tap(R.id.btnGo)
        val pager = activity.screen<QuestionFragment>().requireView().findViewById<ViewPager2>(R.id.vp)!!
        val firstPage = (pager.getChildAt(0) as RecyclerView).row(0)
        firstPage.tap(R.id.btnQuestionNext)
        assertEquals(1, pager.currentItem)

        firstPage.tap(R.id.btnQuestionExpert)
        activity.screen<PollExpertFragment>()
    }
}
