/*
 * The account home screen. It shows a header over a collapsing motion layout, a three-page
 * ViewPager2 linked to tabs, and a help icon that opens GlobalHelpDialog. On creation it injects
 * itself through the presenter of the BaseFlowFragment two levels up. Once the view is built, it
 * reads a boolean argument from that same ancestor to pick the starting page. When the argument is
 * true it opens the second page; otherwise it opens the first page after a 200 ms delay.
 */
package com.quadatro.feature_account.presentation.view

import account.FlowPresenter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadatro.core.system.base.BaseFlowFragment
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.orgovik.R
import com.quadatro.uikit.motionlayout.CustomMotionLayout
import strings.StringDecoder

class MyAccountFragment : BaseHeaderFragment() {

    override fun getTitle() = StringDecoder.decode(-1656537672655L)

    override fun getLayoutId(): Int = R.layout.fragment_my_account

    override val backAction: (View) -> Unit
        get() = BaseHeaderFragment.EmptyViewAction

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the grandparent is not a BaseFlowFragment or has no presenter, the safe calls skip
        // injection. A presenter that is not a FlowPresenter throws ClassCastException.
        super.onCreate(savedInstanceState)
        ((parentFragment?.parentFragment as? BaseFlowFragment<*>)?.presenter as FlowPresenter?)?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ViewPager2>(R.id.vp).run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The adapter uses this fragment's childFragmentManager and lifecycle, so the pages
            // are child fragments of this screen.
            adapter = MyAccountPagerAdapter(this@MyAccountFragment)
        }

        // The empty configure lambda leaves tab text and icons unset. attach keeps tab selection
        // and page scrolling in sync in both directions.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabs),
            requireView().findViewById<ViewPager2>(R.id.vp)
        ) { _, _ -> }.attach()

        requireView().findViewById<CustomMotionLayout>(R.id.motionLayout).run {
            // progress 1f places the motion layout at the end of its current transition before the
            // state and transition ids are assigned.
            progress = 1f
            expandedStateRes = R.id.expanded
            midStateRes = R.id.end
            collapsedStateRes = R.id.start
            mainTransitionRes = R.id.collapse
            expandTransitionRes = R.id.expand
        }

        requireView().findViewById<ImageView>(R.id.imageView6).setOnClickListener {
            GlobalHelpDialog().show(childFragmentManager, null)
        }

        (parentFragment
            ?.parentFragment
            ?.arguments
            ?.getBoolean(StringDecoder.decode(-1729552116687L)) == true
        ).let { argumentFlag ->
            if (argumentFlag) {
                // Posting waits until the pager has been laid out, so the smooth scroll to
                // position 1, MyAnalyticsFragment, runs on a ready pager.
                requireView().findViewById<ViewPager2>(R.id.vp).post {
                    requireView().findViewById<ViewPager2>(R.id.vp).setCurrentItem(
                        1,
                        true
                    )
                }
            } else {
                // The lambda looks up view again because the view may be destroyed within the 200
                // ms. In that case the safe calls do nothing.
                Handler().postDelayed({
                    this@MyAccountFragment.view?.findViewById<ViewPager2>(R.id.vp)?.setCurrentItem(
                        0,
                        true
                    )
                }, 200)
            }
        }
    }

    /**
     * There are three fixed pages: position 0 is PointsFragment, 1 is MyAnalyticsFragment, and any
     * other position, in practice 2, is MyCredentialsFragment. Adding a page means raising
     * getItemCount and adding a branch.
     */
    class MyAccountPagerAdapter(parentFragment: MyAccountFragment) : FragmentStateAdapter(
        parentFragment.childFragmentManager,
        parentFragment.lifecycle,
    ) {


        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> PointsFragment()
                1 -> MyAnalyticsFragment()
                else -> MyCredentialsFragment()
            }
        }
    }
}
