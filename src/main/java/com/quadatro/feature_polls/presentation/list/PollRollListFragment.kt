/*
 * Shows polls as a vertical RecyclerView list. Item, question and result taps go to their
 * destinations through this fragment's NavController. Setup follows the card list: onCreate
 * registers the flow destination and sets move shared-element transitions. onViewCreated builds
 * the adapter, configures the list and wires the nav bar. Last, it ties the list's scrolling to
 * the elevation of the bar and the included view.
 */
package com.quadatro.feature_polls.presentation.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PostedReceiverAction
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.extensions.registerFlowDestination
import com.quadatro.core.system.extensions.toStringOrDefault
import com.quadatro.orgovik.R
import com.quadatro.uikit.typenavbar.TypeNavBar
import ui.adapters.RollPollAdapter
import animators.ItemAnimators
import dialogs.Dismissible
import app.animation.ElevationAnimator
import androidx.navigation.fragment.NavHostFragment
import strings.StringDecoder
import androidx.transition.TransitionInflater

class PollRollListFragment : BaseHeaderFragment() {

    override fun getTitle(): String =
        StringDecoder.decode(-112260535479247L)

    override val backAction: (View) -> Unit get() =
        BaseHeaderFragment.EmptyViewAction

    override fun getLayoutId(): Int =
        R.layout.fragment_poll_roll_list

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

        // The adapter takes three callbacks in this order. First comes an item tap with its
        // position and views. Then come two taps without arguments that open the question screen
        // and the result screen with empty bundles.
        val adapter = RollPollAdapter(
            { position, cardView, imageView ->
                cardView.tag = StringDecoder.decode(-112213290838991L) + position
                imageView.tag = StringDecoder.decode(-112234765675471L) + position

                NavHostFragment.findNavController(this).navigate(
                    R.id.action_global_pollDescFragment,
                    bundleOf(StringDecoder.decode(-111178203720655L) to position),
                    null,
                    null
                )
            },
            {
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_global_questionFragment,
                    bundleOf(),
                    null,
                    null
                )
            },
            {
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_global_pollResultFragment,
                    bundleOf(),
                    null,
                    null
                )
            }
        )

        requireView().findViewById<RecyclerView>(R.id.rvPolls).apply {
            // context!! throws if the fragment has no context. It is attached during
            // onViewCreated. The list runs vertically and is not reversed.
            this.layoutManager = LinearLayoutManager(
                this@PollRollListFragment.context!!,
                RecyclerView.VERTICAL,
                false
            )
            this.adapter = adapter
            // The item animator and the posted action are added after the adapter. post runs the
            // action later on the main thread, not during this call.
            this.itemAnimator = ItemAnimators.create()
            post(PostedReceiverAction(adapter, 10))
        }

        requireView().findViewById<TypeNavBar>(R.id.bar).type = TypeNavBar.Type.LIST

        // With the LIST type, the bar offers a switch to the card list, the reverse of the card
        // list's roll click.
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnCardClick {
            NavHostFragment.findNavController(this).navigate(
                R.id.action_global_pollCardListFragment,
                bundleOf(),
                null,
                null
            )
        }

        // Back calls Dismissible.dismissAll on the parent fragment manager, the same as in the
        // card list.
        requireView().findViewById<TypeNavBar>(R.id.bar).setOnBackClick {
            Dismissible.dismissAll(parentFragmentManager)
        }

        toStringOrDefault {
            NavHostFragment.findNavController(this).currentDestination?.label.toString()
        }

        // appBar holds the RecyclerView, which is passed as the scroll source. The bar and the
        // included view are the views given to the animator, and 24 is passed as given.
        val appBar = view.findViewById<RecyclerView>(R.id.rvPolls)
        ElevationAnimator.attachScrollElevation(
            appBar,
            arrayOf<View>(requireView().findViewById<TypeNavBar>(R.id.bar), view.findViewById(R.id.include)),
            24
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
