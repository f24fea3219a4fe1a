/*
 * Shows a problem's card, with a shared-element entry that moves the card and its main photo over
 * from the previous screen. It also shows four photo thumbnails and a reversed list of events
 * joined by dashed lines. The enter transition is held until Glide has loaded the first photo or
 * failed to load it, so the moving image arrives with its picture set. Each thumbnail opens the
 * photo viewer at its own index. Two decorative views fade in once the rest is set up.
 */
package com.quadatro.feature_problem.presentation.problemcard.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import animators.ItemAnimatorFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.florent37.shapeofview.shapes.RoundRectView
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.feature_problem.presentation.problemcard.view.adapters.DashedLineItemDecoration
import com.quadatro.feature_problem.presentation.problemcard.view.adapters.pEventDelegate
import com.quadatro.orgovik.R
import strings.StringDecoder

class ProblemCardFragment : BaseHeaderFragment() {

    override fun getTitle(): String =
        StringDecoder.decode(-46040729709519L)
    override fun getLayoutId(): Int =
        R.layout.fragment_problem_card
    override val backAction: (android.view.View) -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * Navigation arguments. problemId and note become the transition names that pair this screen's
     * views with the source screen's views.
     */
    private val navArgs: ProblemCardFragmentArgs by navArgs()

    companion object {
        /** The card's starting flag (no option set), as the class-init runnable reads it. */
        const val DEFAULT_FLAG = 0
    }

    /** The first photo's own transition name (the card's note), restored when the viewer returns. */
    internal val noteTransitionName: String? get() = navArgs.note
    /**
     * Alpha is reset to 0 first, so the fade always starts from invisible. It then rises linearly
     * to 1 over 1000 ms.
     */
    fun fadeIn(view: View) {
        view.alpha = 0f
        val animator = view.animate()
        animator.setInterpolator(LinearInterpolator())
        animator.duration = 1000
        animator.alpha(1f)
        animator.withEndAction { }
        animator.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both directions use the platform move transition, so shared views slide and resize
        // between their places on the two screens.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These names must equal the ones on the source screen's views, or the views are not
        // paired for the move.
        requireView().findViewById<CardView>(R.id.card).transitionName = navArgs.problemId
        requireView().findViewById<ImageView>(R.id.ivIcon).transitionName = navArgs.note

        // Four fixed photos. Their index in this list is the thumbnail order (0 for ivIcon up to 3
        // for ivIcon3), and the same index is passed to the viewer.
        var items = listOf(
            PhotoItem(
                StringDecoder.decode(-46139513957327L),
                StringDecoder.decode(-46216823368655L),
                false,
                StringDecoder.decode(-46221118335951L)
            ),
            PhotoItem(
                StringDecoder.decode(-46783759051727L),
                StringDecoder.decode(-46861068463055L),
                false,
                StringDecoder.decode(-46865363430351L)
            ),
            PhotoItem(
                StringDecoder.decode(-47183191010255L),
                StringDecoder.decode(-47260500421583L),
                false,
                StringDecoder.decode(-47264795388879L)
            ),
            PhotoItem(
                StringDecoder.decode(-47672817281999L),
                StringDecoder.decode(-47750126693327L),
                false,
                StringDecoder.decode(-47754421660623L)
            )
        )



        // Holds the enter transition until the first photo settles. Both listener paths below
        // start it, so a failed load does not leave the screen waiting.
        postponeEnterTransition()
        // submit() loads into no view, so the listener sets the drawable on ivIcon itself.
        // Returning false from either callback lets Glide go on with its own handling.
        Glide.with(requireContext())
            .load(items.getOrNull(0)?.url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    startPostponedEnterTransition()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A submitted request's callback may arrive off the main thread, so the view
                    // update and the transition start are posted to the main looper. view?. skips
                    // only the image update if the view is gone by then.
                    Handler(Looper.getMainLooper()).post {
                        this@ProblemCardFragment.view?.findViewById<ImageView>(R.id.ivIcon)?.setImageDrawable(resource)
                        startPostponedEnterTransition()
                    }
                    return false
                }
            }).submit()

        // Thumbnails 1 to 3 load directly into their views with no listener, because none of them
        // takes part in the postponed transition.
        Glide.with(requireContext())
            .load(items.getOrNull(1)?.url)
            .into(requireView().findViewById(R.id.ivIcon1))
        Glide.with(requireContext())
            .load(items.getOrNull(2)?.url)
            .into(requireView().findViewById(R.id.ivIcon2))
        Glide.with(requireContext())
            .load(items.getOrNull(3)?.url)
            .into(requireView().findViewById(R.id.ivIcon3))

        // Only the first photo passes a callback. It puts the note back as ivIcon's transition
        // name.
        requireView().findViewById<ImageView>(R.id.ivIcon).setOnClickListener {
            items.openPhotoViewer(0, this@ProblemCardFragment) {
                this@ProblemCardFragment.view?.findViewById<ImageView>(R.id.ivIcon)?.transitionName = navArgs.note
            }
        }
        requireView().findViewById<ImageView>(R.id.ivIcon1).setOnClickListener {
            items.openPhotoViewer(1, this@ProblemCardFragment)
        }
        requireView().findViewById<ImageView>(R.id.ivIcon2).setOnClickListener {
            items.openPhotoViewer(2, this@ProblemCardFragment)
        }
        requireView().findViewById<ImageView>(R.id.ivIcon3).setOnClickListener {
            items.openPhotoViewer(3, this@ProblemCardFragment)
        }


        // reverseLayout is true, so the list fills from the bottom and the last item is drawn at
        // the top.
        with(requireView().findViewById<RecyclerView>(R.id.rvCardEvents)) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)


            val eventsAdapter = SectionedDiffAdapter(
                listOf(
                    pEventDelegate()
                )
            )
            // Items are posted, so they arrive after the adapter, animator and decoration set
            // below are in place.
            requireView().findViewById<RecyclerView>(R.id.rvCardEvents).post {
                eventsAdapter.setItems(
                    FakeRepositoryProblemData.getProblemCardData()
                )
            }
            adapter = eventsAdapter

            itemAnimator = ItemAnimatorFactory.create()
            // dpToPx is passed as a function reference bound to this fragment.
            addItemDecoration(DashedLineItemDecoration(requireContext(), this@ProblemCardFragment::dpToPx))
        }

        // The fades run last, after the photos and list are set up.
        fadeIn(requireView().findViewById<RoundRectView>(R.id.ivCircle))
        fadeIn(requireView().findViewById<ImageView>(R.id.ivLine))
    }
}
