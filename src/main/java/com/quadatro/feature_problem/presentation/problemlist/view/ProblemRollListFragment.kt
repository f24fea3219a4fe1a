/*
 * Shows the roll's problem list in a RecyclerView under a TypeNavBar header and routes the user to
 * the card, card-list and map screens. onViewCreated builds the item-click lambda and hands it to
 * ProblemRollListAdapter. It then configures the list and wires the header buttons to navigation
 * or to HelpDialogs. The viewInitialized flag limits that setup to one run per fragment instance.
 * An item click passes shared-element pairs, plus matching transition names as arguments, to the
 * card screen.
 */
package com.quadatro.feature_problem.presentation.problemlist.view

import androidx.appcompat.widget.PostedReceiverAction
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import app.animation.ElevationAnimator
import animators.ItemAnimators
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.feature_problem.presentation.problemlist.view.adapters.ProblemRollListAdapter
import com.quadatro.orgovik.R
import com.quadatro.uikit.typenavbar.TypeNavBar
import help.HelpDialogs
import strings.StringDecoder

class ProblemRollListFragment : BaseHeaderFragment() {

    /**
     * Set on the first onViewCreated; while it is true, later calls run only the base class setup.
     */
    var viewInitialized = false

    init {
        retainView = true
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared elements use the platform move transition both when entering and when returning.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun getTitle(): String =
        StringDecoder.decode(-82818534665167L)

    override fun getLayoutId(): Int {
        return R.layout.fragment_problem_roll_list
    }

    /**
     * Pops back to problemLandingFragment; false keeps that destination on the stack instead of
     * popping it as well.
     */
    override val backAction: (View) -> Unit
        get() = {
            findNavController().popBackStack(R.id.problemLandingFragment, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewInitialized) return
        viewInitialized = true

        val onItemClick: (Int, CardView, TextView, ImageView) -> Unit =
            { id, card, text, image ->
                // Присваиваем уникальные transition names
                card.transitionName = StringDecoder.decode(-82655325907919L) + id
                text.transitionName = StringDecoder.decode(-82676800744399L) + id
                image.transitionName = StringDecoder.decode(-82702570548175L) + id

                val extras = FragmentNavigatorExtras(
                    Pair(card, card.transitionName),
                    Pair(text, text.transitionName),
                    Pair(image, image.transitionName)
                )

                findNavController().navigate(
                    R.id.action_global_problemCardFragment,
                    bundleOf(
                        StringDecoder.decode(-31665474169807L) to card.transitionName,
                        StringDecoder.decode(-31729898679247L) to text.transitionName,
                        StringDecoder.decode(-31815798025167L) to image.transitionName
                    ),
                    null,
                    extras
                )
            }

        val adapter = ProblemRollListAdapter(onItemClick)

        // Настраиваем RecyclerView
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvProblemList)
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = ItemAnimators.create()
        // Posting defers the refresh to a later pass of the main thread's queue, after this setup
        // has returned.
        recyclerView.post { adapter.notifyDataSetChanged() }
        recyclerView.post(PostedReceiverAction(adapter, 12)) // the roll's problems

        // Header
        val header = requireView().findViewById<TypeNavBar>(R.id.bar)
        header.setType(TypeNavBar.Type.LIST)
        // Card-list navigation passes empty arguments and no shared elements.
        header.setOnCardListClickListener {
            findNavController().navigate(
                R.id.action_global_problemCardListFragment,
                Bundle(),
                null,
                null
            )
        }
        header.setOnFilterClickListener {
            HelpDialogs.show(parentFragmentManager)
        }
        header.setOnMapClickListener {
            // The header bar itself is the shared element for the map screen, under a decoded
            // transition name.
            findNavController().navigate(
                R.id.action_global_problemMapListFragment,
                Bundle(),
                null,
                FragmentNavigatorExtras(
                    Pair(
                        requireView().findViewById<TypeNavBar>(R.id.bar),
                        StringDecoder.decode(-82569426561999L)
                    )
                )
            )
        }

        // Search is added 500 ms later on the UI thread rather than during setup, and the search
        // callback installed with it does nothing.
        header.postDelayed(
            {
                header.addSearch()
                header.search = {
                }
            }, 500
        )

        // Ties the elevation of the header and the include5 view to the list's scrolling.
        ElevationAnimator.attachScrollElevation(
            recyclerView,
            arrayOf(header, requireView().findViewById(R.id.include5)),
            24
        )

    }
}
