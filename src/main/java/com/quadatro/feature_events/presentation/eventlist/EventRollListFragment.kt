/*
 * Shows the event list as a vertical RecyclerView and wires the nav bar, the filter button and the
 * new-event button to navigation. Every view getter goes through findCachedViewById, which fills
 * viewCache on first access after the view exists, and onDestroyView empties it so a recreated
 * view hierarchy is looked up afresh. Tapping a card tags its card and image views with
 * position-suffixed strings, then navigates to the card screen with that position as an argument.
 * onCreate sets move transitions for shared elements, and the map button uses them by passing the
 * bar as a shared element.
 */
package com.quadatro.feature_events.presentation.eventlist

import androidx.appcompat.widget.PostedReceiverAction
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.dialogs.ActionClickListener
import com.quadatro.core.system.extensions.registerFlowDestination
import com.quadatro.orgovik.R
import com.quadatro.uikit.typenavbar.TypeNavBar
import androidx.navigation.fragment.NavHostFragment
import kd.CardAdapter
import androidx.transition.TransitionInflater
import pd.Dismissible
import sf.ItemAnimatorFactory
import strings.StringDecoder
import app.animation.ElevationAnimator
import androidx.navigation.fragment.FragmentNavigatorExtras

class EventRollListFragment : BaseHeaderFragment() {

    /**
     * Keyed by view id and holding views of the current view hierarchy only. Clearing it in
     * onDestroyView keeps entries from pointing at views detached from an earlier hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * These getters are meant to be read only between onViewCreated and onDestroyView, when the
     * fragment's view is non-null and the lookup can succeed.
     */
    private val rvEventList: RecyclerView
        get() = findCachedViewById(R.id.rvEventList) as RecyclerView
    private val bar: TypeNavBar
        get() = findCachedViewById(R.id.bar) as TypeNavBar
    private val btnNewEvent: FloatingActionButton
        get() = findCachedViewById(R.id.btnNewEvent) as FloatingActionButton
    private val include: View
        get() = findCachedViewById(R.id.include)!!

    override fun getLayoutId(): Int =
        R.layout.fragment_event_roll_list
    override fun getTitle(): String =
        StringDecoder.decode(-30114990975951L)
    /**
     * Uses the base class's EmptyViewAction instead of a navigateUp lambda, unlike
     * NewEventFragment.
     */
    override val backAction: (btnBack: View) -> Unit
        get() = BaseHeaderFragment.EmptyViewAction


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFlowDestination()
        // Both shared-element transitions use the platform move transition, which animates the
        // bounds of the shared bar between this screen and the map screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The callback gets the adapter position plus the card and image views. Each tag is a
        // decoded prefix followed by the position, so position 3 gives prefix plus "3", and every
        // row gets distinct tags. The same position goes into the bundle, and no navigator extras
        // are passed.
        val adapter = CardAdapter { position, card, image ->
            card.tag = StringDecoder.decode(-30067746335695L) + position
            image.tag = StringDecoder.decode(-30089221172175L) + position
            NavHostFragment.findNavController(this@EventRollListFragment).navigate(R.id.action_global_eventCardFragment2,
                Bundle().apply { putInt(StringDecoder.decode(-5595022683087L), position) },
                null,
                null)
        }
        rvEventList.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        rvEventList.adapter = adapter
        rvEventList.itemAnimator = ItemAnimatorFactory.create()

        // Both tasks go to the list's message queue, so they run after the current pass and in the
        // order posted: the PostedReceiverAction first, then animationReady is set to true.
        rvEventList.post(PostedReceiverAction(adapter, 7)) // the roll's events
        rvEventList.post {
            adapter.animationReady = true
        }

        // bar = Navigation Bar
        bar.setType(TypeNavBar.Type.LIST)

        bar.setOnMapClickListener {
            // The decoded string is the shared-element transition name for the bar, which pairs it
            // with the move transitions set in onCreate.
            val extras = FragmentNavigatorExtras(
                bar to StringDecoder.decode(-29908832545743L)
            )

            NavHostFragment.findNavController(this@EventRollListFragment).navigate(R.id.action_global_eventMapListFragment,
                Bundle(),
                null,
                extras)
        }

        bar.setOnCardListClickListener {
            NavHostFragment.findNavController(this@EventRollListFragment).navigate(R.id.action_global_eventCardListFragment,
                Bundle(),
                null,
                null)
        }

        bar.setOnFilterClickListener {
            // Shown through parentFragmentManager, the manager that holds this fragment, rather
            // than through childFragmentManager.
            Dismissible.show(parentFragmentManager)
        }

        btnNewEvent.setOnClickListener(ActionClickListener(this, 3))

        ElevationAnimator.attachScrollElevation(
            rvEventList,
            arrayOf(
                bar,
                include
            ),
            24
        )
    }

    // Looks a view up once and keeps it until the view is destroyed.
    private fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // If the fragment has no view, null is returned and nothing is stored, so a later call
            // tries the lookup again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }
}
