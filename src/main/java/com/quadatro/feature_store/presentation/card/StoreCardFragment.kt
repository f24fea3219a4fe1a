/*
 * Shows a single store card as a parallax scene. The card's id comes from navigation args and
 * becomes the scene index. bindScene wires the header image pager, the parallax scroll,
 * drag-to-dismiss, share and purchase buttons, and the content list. The purchase flow shows a
 * success splash whose callback navigates on to the ticket screen. Kohii media playback is
 * registered on the body scroll so media-roll rows can play inside it.
 */
package com.quadatro.feature_store.presentation.card

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.global.data.IsolatedTextBlockItem
import com.quadatro.core.global.data.LabelItem
import com.quadatro.core.presentation.delegates.isolatedTextBlockDelegate
import com.quadatro.core.presentation.delegates.subTitleTextBlockDelegate
import com.quadatro.core.presentation.delegates.textBlockDelegate
import com.quadatro.core.presentation.delegates.titleDelegate
import com.quadatro.core.system.base.BaseParallaxFragment
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.SuccessSplash
import com.quadatro.feature_media.presentation.adapters.createMediaRollBlockDelegate
import com.quadatro.orgovik.R
import com.quadatro.uikit.ImagePageView
import com.quadatro.uikit.OutlineButton
import com.quadatro.uikit.thirdparty.ElasticDragDismissFrameLayout
import kohii.v1.core.MemoryMode
import kohii.v1.exoplayer.Kohii
import androidx.navigation.fragment.NavHostFragment
import strings.StringDecoder

class StoreCardFragment : BaseParallaxFragment() {

    companion object {
        const val UNSET = 0

        /** Shows the purchase's success dialog, as the card's purchase button does. */
        @JvmStatic
        fun showSuccessDialog(fragment: StoreCardFragment, view: View) {
            fragment.requireView().findViewById<View>(R.id.btnPurchase).callOnClick()
        }
    }

    /**
     * Read lazily from the fragment's arguments, so it is only valid once arguments are set, which
     * holds by onCreate.
     */
    private val args: StoreCardFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the base class builds the view, so the scene can use the id.
        sceneIndex = args.storeId
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Assigned before calling super so the drawable is already in place when the base class's
        // onViewCreated runs.
        imageDrawable = requireContext().getDrawable(R.drawable.test_image_3)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindScene(view: ViewGroup) {
        // The pager gets three drawables. Each !! throws if a drawable cannot be loaded.
        requireView().findViewById<ImagePageView>(R.id.headImage_spacer).imageList = (
            listOf(
                requireContext().getDrawable(R.drawable.test_image_3)!!,
                requireContext().getDrawable(R.drawable.test_image)!!,
                requireContext().getDrawable(R.drawable.test_image_2)!!,
            )
        )
        // Points the pager at the parallax header, which is the same view ParallaxScrollListener
        // offsets.
        requireView().findViewById<ImagePageView>(R.id.headImage_spacer)
            .imageView = requireView().findViewById(R.id.headImage)

        requireView().findViewById<NestedScrollView>(R.id.body_scroll)
            .setOnScrollChangeListener(ParallaxScrollListener(this))
        // Dragging the frame past its dismiss point closes the card with its exit transition, not
        // a plain pop.
        requireView().findViewById<ElasticDragDismissFrameLayout>(R.id.draggable_frame)
            .addListener {
                dismissWithTransition()
            }

        // All cards share one listener instance rather than a new one per bind.
        requireView().findViewById<OutlineButton>(R.id.btnShare)
            .setOnClickListener(StoreCardClickListener.INSTANCE)

        // The splash gets two text strings, an icon, null, and two callbacks. The first navigates
        // to the ticket screen with an empty bundle and the second does nothing, followed by two
        // more strings. showSuccessDialog reaches this path by clicking the button.
        requireView().findViewById<OutlineButton>(R.id.btnPurchase).setOnClickListener {
           val fragmentManager = parentFragmentManager
           SuccessSplash.show(
               fragmentManager,
               StringDecoder.decode(-107003495508943L),
               StringDecoder.decode(-107132344527823L),
               R.drawable.ic_success_6,
               null,
               {
                   NavHostFragment.findNavController(this)
                       .navigate(
                           R.id.action_storeCardFragment_to_storeTicketFragment,
                           bundleOf(),
                           null,
                           null
                       )
               },
               {
               },
               StringDecoder.decode(-107463057009615L),
               StringDecoder.decode(-107523186551759L),
           )
        }

        // The fragment is registered with HIGH memory mode, and body_scroll is added as the bucket
        // whose visibility drives playback. Both objects are passed to the media-roll delegate.
        val requestManager =
            Kohii[this]
        val mediaCoordinator =
            requestManager.register(this, MemoryMode.HIGH)
        mediaCoordinator.addBucket(requireView().findViewById<NestedScrollView>(R.id.body_scroll))

        // Vertical list. Each row type is rendered by the matching delegate in the adapter's list.
        requireView()
            .findViewById<RecyclerView>(R.id.rvContent).apply {

                layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                false
                )
            }.adapter = SectionedDiffAdapter(
            listOf(
                textBlockDelegate(),
                isolatedTextBlockDelegate(),
                createMediaRollBlockDelegate(requestManager, mediaCoordinator),
                titleDelegate(),
                subTitleTextBlockDelegate(),
            )
        ).apply {
            // The list starts with one label row and two isolated text blocks.
            setItems(
                listOf(
                    LabelItem(StringDecoder.decode(-94560975252431L)),
                    IsolatedTextBlockItem(StringDecoder.decode(-105148069637071L), StringDecoder.decode(-105229674015695L)),
                    IsolatedTextBlockItem(StringDecoder.decode(-106226106428367L), StringDecoder.decode(-106294825905103L))
                )
            )
        }
    }

    override fun getSceneLayoutId(): Int = R.layout.fragment_store_card
}
