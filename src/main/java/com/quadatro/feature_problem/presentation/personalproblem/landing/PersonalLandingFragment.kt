/*
 * Sets up the personal landing screen with a horizontal pager of problem pages, whose page clicks
 * navigate to the section list, and a horizontal lifehacks list. The title and back action fill
 * the base header fragment's hooks, and back just navigates up. Once the views are wired, a task
 * is queued on the list's message queue, and another action is scheduled half a second later.
 */
package com.quadatro.feature_problem.presentation.personalproblem.landing

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.DeferredTargetAction
import androidx.viewpager2.widget.ViewPager2
import animation.ItemAnimatorFactory
import app.uiactions.UiTaskRunnable
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.feature_problem.presentation.personalproblem.landing.adapters.LifehacksAdapter
import com.quadatro.feature_problem.presentation.personalproblem.landing.adapters.PersonalProblemPageAdapter
import com.quadatro.orgovik.R
import androidx.navigation.fragment.NavHostFragment
import strings.StringDecoder

class PersonalLandingFragment : BaseHeaderFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_landing
    }

    override fun getTitle(): String {
        return StringDecoder.decode(-42209618881487L)
    }

    override val backAction: (View) -> Unit
        get() = {
            NavHostFragment.findNavController(this).navigateUp()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (requireView().findViewById<ViewPager2>(R.id.vpProblemType)) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The id passed to the callback is ignored, so every page click opens the same
            // destination with no arguments or options.
            adapter = PersonalProblemPageAdapter {
                NavHostFragment.findNavController(this@PersonalLandingFragment).navigate(
                    R.id.action_personalLandingFragment_to_personalSectionListFragment,
                    null, null, null)
            }
        }
        
        val lifehacksAdapter = LifehacksAdapter {
            
        }
        
        requireView().findViewById<RecyclerView>(R.id.rvLifehacks).let {
            it.layoutManager = LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false)
            it.adapter = lifehacksAdapter
            it.itemAnimator = ItemAnimatorFactory.create()
            // Posted rather than run directly, so it runs after the layout manager, adapter and
            // animator set above are in place.
            it.post(UiTaskRunnable(lifehacksAdapter, 5))
        }

        // The Handler uses the calling main thread's looper and delays this action by 500 ms.
        Handler().postDelayed(DeferredTargetAction(this, 9), 500)
    }
}
