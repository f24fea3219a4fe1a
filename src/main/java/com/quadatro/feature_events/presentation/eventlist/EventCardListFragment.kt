/*
 * Shows events as horizontally swiped cards and lets the bottom type bar switch to the map or roll
 * list. Creation registers the fragment as a flow destination and sets move transitions for shared
 * elements. View creation then fills the pager, links its scroller and transformer, and wires the
 * bar's callbacks. A card click tags two views with strings ending in its position and passes that
 * position to the card screen.
 */
package com.quadatro.feature_events.presentation.eventlist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.core.system.extensions.registerFlowDestination
import com.quadatro.orgovik.R
import com.quadatro.uikit.VpScroller
import com.quadatro.uikit.pager.CardPageTransformer
import com.quadatro.uikit.typenavbar.TypeNavBar
import cards.MonthData
import dialogs.Dismissible
import strings.StringDecoder
import androidx.transition.TransitionInflater

class EventCardListFragment : BaseHeaderFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerFlowDestination()

        // Both directions use the platform move transition, which animates shared views to their
        // new bounds when navigating to or from this screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun getLayoutId() = R.layout.fragment_event_card_list
    override fun getTitle(): String = StringDecoder.decode(-28680471899087L)
    override val backAction = BaseHeaderFragment.EmptyViewAction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ViewPager2>(R.id.vp)
          .orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Five pages are created from the items 0 to 4. The click lambda tags c and i with decoded
        // prefixes plus p, then sends p under a decoded key to the card screen.
        requireView().findViewById<ViewPager2>(R.id.vp)
          .adapter = MonthData(
          onCardClick = { p, c, i ->
              c.setTag(StringDecoder.decode(-28521558109135L) + p)
              i.setTag(StringDecoder.decode(-28543032945615L) + p)

              findNavController().navigate(
                  R.id.action_global_eventCardFragment2,
                bundleOf(StringDecoder.decode(-5595022683087L) to p),
              )
          },
        ).apply { items = listOf(0, 1, 2, 3, 4) }

        // The scroller receives the pager found by the same id, after its adapter has been set.
        requireView().findViewById<VpScroller>(R.id.vpScroller).vp = requireView().findViewById(R.id.vp)
        // The 15 dp gap is converted to pixels for the current screen density before it reaches
        // the transformer.
        requireView().findViewById<ViewPager2>(R.id.vp).setPageTransformer(CardPageTransformer(dpToPx(15)))
        requireView().findViewById<TypeNavBar>(R.id.bar).setType(TypeNavBar.Type.CARD)
        // Only the map route passes extras, pairing the bar with a decoded transition name so it
        // animates as a shared element; the roll route navigates without them.
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnMapClick {
            findNavController().navigate(
                R.id.action_global_eventMapListFragment,
              bundleOf(),
              null,
              FragmentNavigatorExtras(
                  requireView().findViewById<TypeNavBar>(R.id.bar) to StringDecoder.decode(-28568802749391L)
              ),
            )
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnRollClick {
            findNavController().navigate(
                R.id.action_global_eventRollListFragment,
              bundleOf(),
            )
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnOptionsClick {
            Dismissible.show(parentFragmentManager)
        }

        requireView().findViewById<FloatingActionButton>(R.id.btnNewEvent)
          .setOnClickListener {
            findNavController()
          }
    }
}
