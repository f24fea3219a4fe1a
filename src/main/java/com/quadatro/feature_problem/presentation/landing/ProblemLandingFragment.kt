/*
 * Landing screen that shows problem types in a two-column grid and problem categories in a
 * horizontal row, with buttons leading to other screens. Half a second after the view is created
 * it opens the help dialog through a Handler, and onDestroyView cancels that pending call so it
 * cannot fire once the view is gone.
 */
package com.quadatro.feature_problem.presentation.landing

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.ItemAnimatorFactory
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemCategoryAdapter
import com.quadatro.feature_problem.presentation.landing.adapters.ProblemTypeAdapter
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import com.quadatro.uikit.StyledButton
import strings.StringDecoder

class ProblemLandingFragment : BaseHeaderFragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private val helpHandler = Handler()

    /**
     * Navigates only if the current destination still offers the help action; if the user has
     * already left this screen, the lookup yields null and nothing happens, rather than navigate
     * throwing for an unknown action.
     */
    private val showHelp = Runnable {
        val navController = findNavController()
        if (navController.currentDestination
                ?.getAction(R.id.action_problemLandingFragment_to_helpProblemDialogFragment) != null
        ) {
            navController.navigate(R.id.action_problemLandingFragment_to_helpProblemDialogFragment)
        }
    }

    override val backAction: (View) -> Unit
        get() = EmptyViewAction

    override fun getTitle(): String =
        StringDecoder.decode(-38404277857231L)

    override fun getLayoutId(): Int = R.layout.fragment_problem_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<StyledButton>(R.id.btnToAllCategories)
            .setOnClickListener { }
        requireView().findViewById<OutlineButton>(R.id.btnToNewProblem).setOnClickListener {
            findNavController()
                .navigate(R.id.action_problemLandingFragment_to_problemMoListFragment)
        }
        val typeAdapter = ProblemTypeAdapter() {
            // The callback value is compared with INITIAL_INDEX: 0 opens the personal landing
            // screen, and any other value, for example 2, opens the problem roll list.
            if (it == INITIAL_INDEX.toLong()) findNavController()
                .navigate(R.id.action_problemLandingFragment_to_personalLandingFragment)
            else
                findNavController()
                    .navigate(R.id.action_problemLandingFragment_to_problemRollListFragment)
        }

        requireView().findViewById<RecyclerView>(R.id.rvProblemType).apply {
            layoutManager = GridLayoutManager(context!!, 2)
            adapter = typeAdapter
            itemAnimator = ItemAnimatorFactory.create()
            // The list is submitted on a later pass of the message queue, after onViewCreated
            // returns.
            post { typeAdapter.submitList(getProblemTypes()) }
        }

        // Category clicks are not handled on this screen
        val categoryAdapter = ProblemCategoryAdapter() {}

        requireView().findViewById<RecyclerView>(R.id.rvProblemCategory).apply {
            layoutManager = LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
            itemAnimator = ItemAnimatorFactory.create()
            post { categoryAdapter.submitList(getProblemCategories()) }
        }
        // The delay gives the posted submitList calls time to run and lay out cards; the dialog
        // finds its two cards by child index and shows no spotlight if they are not yet attached.
        helpHandler.postDelayed(showHelp, 500)
    }

    override fun onDestroyView() {
        helpHandler.removeCallbacks(showHelp)
        super.onDestroyView()
    }


}
