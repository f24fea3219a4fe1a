/*
 * Shows five poll cards in a horizontal ViewPager2. Taps on a card open the poll description, and
 * the nav bar opens the roll list or leaves the flow. onCreate registers the flow destination and
 * sets move transitions for shared elements in both directions. onViewCreated then builds the
 * adapter, binds it to the pager, links the scroller and the page transformer, and wires the bar
 * and the button. Each navigation goes through the NavController found from this fragment.
 */
package com.quadatro.feature_polls.presentation.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.core.system.extensions.registerFlowDestination
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import com.quadatro.uikit.VpScroller
import com.quadatro.uikit.pager.CardPageTransformer as PageTransformer
import com.quadatro.uikit.typenavbar.TypeNavBar
import ui.adapters.PollCardAdapter
import dialogs.Dismissible
import androidx.navigation.fragment.NavHostFragment
import strings.StringDecoder
import androidx.transition.TransitionInflater

class PollCardListFragment : BaseHeaderFragment() {

    override fun getTitle(): String =
        StringDecoder.decode(-111989952539599L)

    /**
     * The header's back action is the base class's EmptyViewAction. Leaving the flow is wired to
     * the nav bar's back click further down.
     */
    override val backAction: (View) -> Unit get() =
        BaseHeaderFragment.EmptyViewAction

    override fun getLayoutId(): Int =
        R.layout.fragment_poll_card_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerFlowDestination()

        sharedElementEnterTransition =
            TransitionInflater.from(requireContext())
                .inflateTransition(android.R.transition.move)

        sharedElementReturnTransition =
            TransitionInflater.from(requireContext())
                .inflateTransition(android.R.transition.move)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ViewPager2>(R.id.vp).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Each tap gives the tapped card and image a decoded prefix plus the position as tags, so
        // tags differ per item. It then opens the description, passing the position under the same
        // decoded key the roll list uses.
        val adapter = PollCardAdapter { position, cardView, imageView ->
            cardView.tag = StringDecoder.decode(-111848218618831L) + position
            imageView.tag = StringDecoder.decode(-111869693455311L) + position

            NavHostFragment.findNavController(this).navigate(
                R.id.action_global_pollDescFragment,
                bundleOf(StringDecoder.decode(-111178203720655L) to position),
                null,
                null
            )
        }

        // The items are the positions 0 to 4 themselves, so a tap on the third card passes 2 as
        // the position argument.
        adapter.items = listOf(0, 1, 2, 3, 4)

        requireView().findViewById<ViewPager2>(R.id.vp).apply {
            this.adapter = adapter
        }

        // The scroller gets the same pager instance, after the adapter has been set on it.
        requireView().findViewById<VpScroller>(R.id.vpScroller).vp = requireView().findViewById<ViewPager2>(R.id.vp)

        // 15 dp is converted to pixels before the transformer receives it, so the spacing scales
        // with screen density.
        requireView().findViewById<ViewPager2>(R.id.vp).setPageTransformer(
            PageTransformer(dpToPx(15))
        )

        requireView().findViewById<TypeNavBar>(R.id.bar).type = TypeNavBar.Type.CARD

        // With the CARD type, the bar offers a switch to the roll list. PollRollListFragment's
        // LIST bar switches back to this fragment.
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnRollClick {
            NavHostFragment.findNavController(this).navigate(
                R.id.action_global_pollRollListFragment,
                bundleOf(),
                null,
                null
            )
        }

        requireView().findViewById<TypeNavBar>(R.id.bar).setOnBackClick {
            Dismissible.dismissAll(parentFragmentManager)
        }

        requireView().findViewById<OutlineButton>(R.id.btnToPoll).setOnClickListener(ActionClickListener2(this, 8))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
