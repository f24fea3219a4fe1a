package com.quadatro.feature_modules

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.feature_problem.presentation.landing.HelpProblemDialogFragment
import com.quadatro.feature_problem.presentation.landing.ProblemLandingFragment
import com.quadatro.feature_problem.presentation.personalproblem.landing.PersonalLandingFragment
import com.quadatro.feature_problem.presentation.personalproblem.personalsections.ArticleListFragment
import com.quadatro.feature_problem.presentation.personalproblem.personalsections.PersonalSectionListFragment
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import strings.StringDecoder.decode
import java.util.concurrent.TimeUnit

/** The feature modules' flows as the user walks them: MainStart.startOn's drawer item, then taps. */
object FeatureStart {
    /** A bare activity in the app's theme, for the sheets and dialogs that need nothing of the app's start. */
    fun themedActivity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /** The screen shown by the flow's own nav host. */
    fun MainActivity.flowScreen(): Fragment {
        val flow = supportFragmentManager.findFragmentById(R.id.host_main)!!.childFragmentManager.primaryNavigationFragment!!
        val host = flow.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return host.childFragmentManager.fragments.last() // a dialog destination stands over the screen
    }

    /** The flow's screen, which must be a [T]. */
    inline fun <reified T : Fragment> MainActivity.screen(): T = flowScreen() as T

    /** The list [id] of this screen. */
    fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)!!

    /** A tap on the view [id] inside this one, then what it started ran. */
    fun View.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        MainStart.idle()
    }

    /** A tap on this screen's view [id], then what it started ran. */
    fun Fragment.tap(id: Int) = requireView().tap(id)

    /**
     * This screen's own [action] to a card, with [id] under each hidden name the card checks and reads it by, and a card
     * under the tag the card looks its anchor up by (the lists tag theirs under other hidden ids: README, Known limits).
     */
    fun Fragment.openCard(action: Int, id: Int, vararg names: Long) {
        (requireView() as ViewGroup).addView(CardView(requireContext()).apply { tag = decode(-300023620758479L) + id })
        NavHostFragment.findNavController(this).navigate(action, Bundle().apply { names.forEach { putInt(decode(it), id) } })
        MainStart.idle()
    }

    /** The row shown at [position]. */
    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** On the problems' landing: its types, once its help sheet (which shows by itself) is dismissed. */
    fun MainActivity.problemTypes(): RecyclerView {
        val types = screen<ProblemLandingFragment>().list(R.id.rvProblemType)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        screen<HelpProblemDialogFragment>().dismiss()
        MainStart.idle()
        return types
    }

    /** From the problems' landing, the personal type (the first), its first page and section: the section's articles. */
    fun MainActivity.personalArticles(): RecyclerView {
        problemTypes().row(0).tap(R.id.card)
        val pages = screen<PersonalLandingFragment>().requireView().findViewById<ViewPager2>(R.id.vpProblemType)!!
        (pages.getChildAt(0) as RecyclerView).row(0).tap(R.id.card1)
        screen<PersonalSectionListFragment>().list(R.id.rvSections).row(0).tap(R.id.card)
        return screen<ArticleListFragment>().list(R.id.rvArticles)
    }
}
