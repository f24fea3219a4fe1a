package com.quadatro.feature_modules

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Until MainStart lands: MainActivity started, then a drawer item tapped. */
object FeatureStart {
    fun openDrawerItem(itemId: Int): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        // the task flow (start destination) can't start here yet: leave it before it starts
        activity.navigationView!!.menu.performIdentifierAction(itemId, 0)
        controller.start().postCreate(null).resume().visible()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen shown by the flow's own nav host. */
    fun MainActivity.flowScreen(): Fragment {
        val flow = supportFragmentManager.findFragmentById(R.id.host_main)!!.childFragmentManager.primaryNavigationFragment!!
        val host = flow.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return host.childFragmentManager.fragments.last() // a dialog destination stands over the screen
    }
}
