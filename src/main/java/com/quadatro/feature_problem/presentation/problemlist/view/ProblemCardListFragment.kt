/*
 * Shows problems as horizontally paged cards in a ViewPager2, with a TypeNavBar that switches to
 * the roll or map view of the list or closes it. The adapter, pager and bar listeners are set up
 * in onViewCreated, guarded by adapterInitialized, so setup runs once per fragment instance.
 * Tapping a card gives its card and image views transition names built from the position. Those
 * names go both into the navigation bundle and into the shared-element extras, so the move
 * transitions set in onCreate animate the views into the card screen.
 */
package com.quadatro.feature_problem.presentation.problemlist.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.feature_problem.presentation.problemlist.view.adapters.ProblemCardListAdapter
import com.quadatro.orgovik.R
import com.quadatro.uikit.pager.setupCardPager
import com.quadatro.uikit.typenavbar.TypeNavBar
import fragments.dismiss
import androidx.navigation.fragment.NavHostFragment
import strings.StringDecoder
import androidx.transition.TransitionInflater
import androidx.navigation.fragment.FragmentNavigatorExtras

class ProblemCardListFragment :
    BaseHeaderFragment() {
    init {
        retainView = true
    }

    /**
     * Stays true for the fragment's lifetime, so any later onViewCreated on this instance skips
     * all of the setup below.
     */
    private var adapterInitialized = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_problem_card_list
    }

    override fun getTitle(): String = StringDecoder.decode(-81057598073807L)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both directions use the platform move transition, which animates the views passed as
        // shared elements when navigating.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    /**
     * Back pops to problemLandingFragment and keeps that fragment (inclusive false), so every
     * screen above it is discarded.
     */
    override val backAction: (View) -> Unit get() = {
        NavHostFragment.findNavController(this).popBackStack(R.id.problemLandingFragment, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (adapterInitialized) return
        adapterInitialized = true

        // Receives the tapped position and that page's card and image views. Names are assigned
        // just before navigating, with the position appended, so page 2 gets names ending in 2.
        // Reusing the same names in the extras and the bundle lets the destination match them.
        val adapter = ProblemCardListAdapter { position, cardView, imageView ->
            cardView.transitionName = StringDecoder.decode(-80920159120335L) + position
            imageView.transitionName = StringDecoder.decode(-80941633956815L) + position

            val extras = FragmentNavigatorExtras(
                cardView to cardView.transitionName,
                imageView to imageView.transitionName,
            )
            NavHostFragment.findNavController(this).navigate(
                R.id.action_global_problemCardFragment,
                bundleOf(
                    StringDecoder.decode(-31665474169807L) to cardView.transitionName,
                    StringDecoder.decode(-31729898679247L) to null,
                    StringDecoder.decode(-31815798025167L) to imageView.transitionName,
                ),
                null, extras
            )
        }

        // The pager is looked up by id each time. The adapter is attached before problemList is
        // filled, and setupCardPager then applies 43 dp of padding and spacing.
        requireView().findViewById<ViewPager2>(R.id.vp).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        requireView().findViewById<ViewPager2>(R.id.vp).adapter = adapter
        // A fixed list of four ints, 0 to 3, so the pager shows four pages.
        adapter.problemList = listOf(0, 1 , 2 , 3)
        val pager = requireView().findViewById<ViewPager2>(R.id.vp)
        pager.setupCardPager(
            pagerPadding = dpToPx(43),
            spacing = dpToPx(43),
        )
        // A limit of 5 exceeds the four pages, so every page stays created while off-screen.
        requireView().findViewById<ViewPager2>(R.id.vp).offscreenPageLimit = 5

        // Sets the bar to card mode. Roll and map navigate through global actions, while close
        // dismisses through the parent FragmentManager.
        requireView().findViewById<TypeNavBar>(R.id.bar).setType(TypeNavBar.Type.CARD)
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnRollClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_global_problemRollListFragment, bundleOf(), null, null)
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnCloseClickListener {
            parentFragmentManager.dismiss()
        }

        // Only the map switch passes the bar itself as a shared element, so the bar can carry over
        // to the map screen.
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnMapClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_global_problemMapListFragment, bundleOf(), null,
                FragmentNavigatorExtras(requireView().findViewById<TypeNavBar>(R.id.bar) to StringDecoder.decode(-80855734610895L)))
        }
    }


}
