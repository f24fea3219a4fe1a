/*
 * Shows the store as a two-column grid of cards. The nav bar switches to the roll list, the map
 * list, or a dialog. It sets move transitions for shared elements and restarts the parent's
 * postponed enter transition once the layout is about to draw. Tapping a card tags its views with
 * the item and navigates to the card screen with the item in the arguments. The grid is filled
 * through posted actions after the adapter is attached.
 */
package com.quadatro.feature_store.presentation.list

import androidx.appcompat.widget.PostedReceiverAction
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import animation.ItemAnimators
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.extensions.registerFlowDestination
import com.quadatro.orgovik.R
import com.quadatro.uikit.typenavbar.TypeNavBar
import dialogs.Dismissible
import androidx.navigation.fragment.NavHostFragment
import app.store.adapters.CardStoreAdapter
import strings.StringDecoder

class StoreCardListFragment : BaseHeaderFragment() {

    companion object {
        const val UNSET = 0
    }

    /**
     * Back does nothing on this screen.
     */
    override val backAction: (View) -> Unit
        get() = { }
    override fun getTitle(): String =
        StringDecoder.decode(-108395064912847L)
    override fun getLayoutId(): Int =
        R.layout.fragment_store_roll_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFlowDestination()
        // Enter and return shared-element transitions both use the platform move transition.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(
            android.R.transition.move
        )
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(
            android.R.transition.move
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The MotionLayout transition runs for 400 ms.
        requireView()
            .findViewById<MotionLayout>(R.id.motionLayout)
            .setTransitionDuration(400)

        // The post waits for the current layout pass, and doOnPreDraw then waits until the next
        // draw, so shared elements have positions before the parent's postponed transition starts.
        // requireParentFragment throws if there is no parent.
        requireView()
            .findViewById<MotionLayout>(R.id.motionLayout)
            .post {
                (requireView() as? ViewGroup)?.doOnPreDraw { requireParentFragment().startPostponedEnterTransition() }
            }
        // The card and image tags are a fixed prefix joined with the item, so each card's tags
        // differ by item.
        val adapter = CardStoreAdapter { item, card, imageView ->
            card.tag = StringDecoder.decode(-108347820272591L) + item
            imageView.tag = StringDecoder.decode(-108369295109071L) + item

            NavHostFragment.findNavController(this)
                .navigate(
                    R.id.action_global_storeCardFragment,
                    bundleOf(StringDecoder.decode(-93070621600719L) to item),
                    null,
                    null
                )
        }
        requireView()
            .findViewById<RecyclerView>(R.id.rvStore)
            .apply {

                // Two columns per row.
                layoutManager = GridLayoutManager(
                    requireContext(),
                    2
                )
            }.adapter = adapter
        requireView()
            .findViewById<RecyclerView>(R.id.rvStore)
            .itemAnimator = ItemAnimators.create()
        // Posted runnables run in order, so this refresh runs before the next posted action.
        requireView()
            .findViewById<RecyclerView>(R.id.rvStore)
            .post { adapter.notifyDataSetChanged() }
        requireView().findViewById<RecyclerView>(R.id.rvStore).post(PostedReceiverAction(adapter, 13)) // the placeholder cards

        // Marks the card view as the current type in the nav bar.
        requireView().findViewById<TypeNavBar>(
            R.id.bar
        ).setType(TypeNavBar.Type.CARD)

        requireView().findViewById<TypeNavBar>(
            R.id.bar
        ).setOnRollClickListener {
            NavHostFragment.findNavController(this)
                .navigate(
                    R.id.action_global_storeRollListFragment,
                    bundleOf(),
                    null,
                    null
                )
        }
        requireView().findViewById<TypeNavBar>(
            R.id.bar
        ).setOnDialogClickListener { Dismissible.show(parentFragmentManager) }
        requireView().findViewById<TypeNavBar>(
            R.id.bar
        ).setOnMapClickListener {

            // The nav bar is passed as a shared element under a fixed name, so the map list can
            // animate it from here.
            val extras = FragmentNavigatorExtras(
                requireView().findViewById<TypeNavBar>(
                    R.id.bar
                ) to StringDecoder.decode(-108283395763151L)
            )

            NavHostFragment.findNavController(this)
                .navigate(
                    R.id.action_global_storeMapListFragment,
                    bundleOf(),
                    null,
                    extras
                )
        }
    }
}
