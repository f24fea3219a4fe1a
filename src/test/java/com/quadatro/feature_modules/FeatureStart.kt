package com.quadatro.feature_modules

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R

/** The feature modules' flows as the user reaches them: MainStart's shell, then a drawer item, then taps. */
object FeatureStart {
    fun openDrawerItem(itemId: Int): MainActivity =
        MainStart.start().also { MainStart.openDrawerItem(it, itemId) }

    fun idle() = MainStart.idle()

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
        idle()
    }

    /** A tap on this screen's view [id], then what it started ran. */
    fun Fragment.tap(id: Int) = requireView().tap(id)

    /** The row shown at [position]. */
    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
}
