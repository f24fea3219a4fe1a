package com.quadatro.feature_polls

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.feature_modules.FeatureStart
import com.quadatro.feature_modules.FeatureStart.flowScreen
import com.quadatro.feature_polls.presentation.list.PollRollListFragment
import com.quadatro.feature_polls.presentation.poll.PollExpertFragment
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.feature_polls.presentation.poll.QuestionFragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Job 56: the public polls open on their roll; a poll's go button opens its questions, next turns
 * the page and the expert button opens the expert sheet. (The description screen's argument is read
 * under another hidden key than the roll writes it: README, Known limits.)
 */
@RunWith(AppTestRunner::class)
class PublicPollsFlowTest {
    @Test
    fun pollGoOpensTheQuestionsWhichLeadToTheExpert() {
        val activity = FeatureStart.openDrawerItem(R.id.flowFragmentPolls)
        val roll = activity.flowScreen() as PollRollListFragment
        val list = roll.requireView().findViewById<RecyclerView>(R.id.rvPolls)!!
        assertEquals(11, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnGo)!!.performClick()
        FeatureStart.idle()
        val questions = activity.flowScreen() as QuestionFragment
        val pager = questions.requireView().findViewById<ViewPager2>(R.id.vp)!!
        val firstPage = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        firstPage.findViewById<View>(R.id.btnQuestionNext)!!.performClick()
        FeatureStart.idle()
        assertEquals(1, pager.currentItem)

        firstPage.findViewById<View>(R.id.btnQuestionExpert)!!.performClick()
        FeatureStart.idle()
        assertTrue(activity.flowScreen() is PollExpertFragment)
    }
}
