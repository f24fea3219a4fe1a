package com.quadatro.feature_problem

import androidx.recyclerview.widget.RecyclerView
import com.quadatro.feature_modules.FeatureStart
import com.quadatro.feature_modules.FeatureStart.flowScreen
import com.quadatro.feature_problem.presentation.landing.HelpProblemDialogFragment
import com.quadatro.feature_problem.presentation.landing.ProblemLandingFragment
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemRollListFragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 57: the problems open on the landing, whose help sheet follows by itself; a problem type
 * opens the roll of problems. (A problem's card reads its arguments under other hidden keys than
 * the lists write them: README, Known limits.)
 */
@RunWith(AppTestRunner::class)
class ProblemFlowTest {
    @Test
    fun landingShowsItsHelpAndATypeOpensTheProblemRoll() {
        val activity = FeatureStart.openDrawerItem(R.id.flowFragmentProblem)
        val landing = activity.flowScreen() as ProblemLandingFragment
        val types = landing.requireView().findViewById<RecyclerView>(R.id.rvProblemType)!!
        assertEquals(4, types.adapter!!.itemCount)

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val help = activity.flowScreen() as HelpProblemDialogFragment
        help.dismiss()
        FeatureStart.idle()

        types.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.card)!!.performClick()
        FeatureStart.idle()
        val roll = activity.flowScreen() as ProblemRollListFragment
        assertEquals(13, roll.requireView().findViewById<RecyclerView>(R.id.rvProblemList)!!.adapter!!.itemCount)
    }
}
