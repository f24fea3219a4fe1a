package com.quadatro.feature_modules

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R

/** The feature modules' flows as the user reaches them: MainStart's shell, then a drawer item. */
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
}
