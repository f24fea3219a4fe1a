/*
 * Shows stores as a vertical animated list. onViewCreated sets the header title from the
 * navigation label, posts a motion task, and attaches a RollStoreAdapter whose row clicks tag the
 * row views and open the store card for that position. It then fills the list after layout and
 * wires the nav bar to the card list, settings and the map list. The map-list button passes the
 * nav bar as a shared element, which matches the move transitions that both fragments set in
 * onCreate.
 */
package com.quadatro.feature_store.presentation.list

import app.store.adapters.RollStoreAdapter
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animators.ItemAnimators
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.extensions.registerFlowDestination
import com.quadatro.core.system.extensions.setupHeader
import com.quadatro.orgovik.R
import com.quadatro.uikit.typenavbar.TypeNavBar
import androidx.navigation.fragment.NavHostFragment
import app.uiactions.UiTaskRunnable
import settings.showSettings
import strings.StringDecoder
import androidx.transition.TransitionInflater

class StoreRollListFragment : BaseHeaderFragment() {

    override val backAction: (View) -> Unit
        get() = EmptyViewAction

    override fun getTitle(): String =
        StringDecoder.decode(-109971317910479)

    override fun getLayoutId() = R.layout.fragment_store_roll_list

    private companion object {
        const val zeroValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFlowDestination()
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from the current destination's label, with a decoded fallback when there
        // is no destination or it has no label.
        setupHeader {
            NavHostFragment.findNavController(this).currentDestination
                ?.label?.toString() ?: StringDecoder.decode(-109760864512975)
        }
        requireView().findViewById<MotionLayout>(R.id.motionLayout).setTransitionDuration(400)
        // The 400 ms duration is set before the task is posted, so it is already in place when the
        // task runs on the motion layout.
        requireView().findViewById<MotionLayout>(R.id.motionLayout).post(UiTaskRunnable(this, 6))
        // ADAPTER
        val adapter = RollStoreAdapter(fun (position, card, image) {

            // Tags join a decoded prefix with the row position, so row 3 gets the prefix followed
            // by "3", and each row's card and image tags differ.
            card.tag = StringDecoder.decode(-109924073270223) + position
            image.tag = StringDecoder.decode(-109945548106703) + position
            // The clicked position is the only argument. It is stored as an int in the bundle
            // under a decoded name.
            NavHostFragment.findNavController(this).navigate(R.id.action_global_storeCardFragment, Bundle().apply {
                putInt(StringDecoder.decode(-93070621600719), position)
            }, null, null)

        })

        // SETUP
        requireView().findViewById<RecyclerView>(R.id.rvStore).setLayoutManager(LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false))
        requireView().findViewById<RecyclerView>(R.id.rvStore).setAdapter(adapter)
        requireView().findViewById<RecyclerView>(R.id.rvStore).setItemAnimator(ItemAnimators.create())
        // Filling is posted, so the items arrive after the RecyclerView already has its layout
        // manager, adapter and item animator.
        requireView().findViewById<RecyclerView>(R.id.rvStore).post { adapter.populateItems() }

        // Marks the list button as current. In this fragment the map button leads to the card list
        // and the map-list button to the map fragment.
        requireView().findViewById<TypeNavBar>(R.id.bar).type = TypeNavBar.Type.LIST
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnMapBtnListener {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_global_storeCardListFragment ,
                    Bundle(), null, null)
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnSettingsBtnListener {
            parentFragmentManager.showSettings()
        }
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnMapListBtnListener {
            // The bar is mapped to a decoded shared-element name. These extras are passed to
            // navigate, while the other navigations here pass null.
            val extras = FragmentNavigatorExtras(requireView().findViewById<TypeNavBar>(R.id.bar) to StringDecoder.decode(-109859648760783))
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_global_storeMapListFragment, Bundle(), null, extras)
        }
    }
}
