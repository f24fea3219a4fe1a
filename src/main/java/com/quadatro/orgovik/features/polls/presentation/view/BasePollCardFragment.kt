/*
 * Drives a card-style poll screen whose cards are ViewPager2 pages, moved by swiping or by tapping
 * next and back arrow images. When the node list becomes available, the pager is configured, a
 * page-change callback is registered and the arrows and save button are wired. One shared boolean
 * reference records scroll direction, written by the arrow listeners and by drag tracking and read
 * by the pager setup. The callback keeps currentPage, the page counter and the arrow tints in step
 * with the selected page.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.tree.TreeNode
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.fragmentDpToPx
import com.quadatro.uikit.pager.setupCardPager
import kotlin.jvm.internal.Ref

abstract class BasePollCardFragment<T : BaseSurveySubject> : BasePollFragment<T>() {

    /**
     * Set during construction, so the flag already holds before any lifecycle method runs.
     */
    init { isCardMode = true }

    /**
     * Index of the selected page, written only by PageChangeCallback.onPageSelected and read by
     * the arrow bounds checks.
     */
    var currentPage = 0

    override fun onNodeListAvailable(tree: List<TreeNode>) {
        // A mutable reference lets the lambdas below and the callback share one direction value;
        // it starts as forward.
        val isForwardDirection = Ref.BooleanRef().apply { element = true }

        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        viewPager.setupCardPager(
            itemWidthDp = fragmentDpToPx(0),
            itemHeightDp = fragmentDpToPx(0),
            updateNextArrow = { scale ->
                requireView().findViewById<ImageView>(R.id.ivArrowNext).scaleX = scale
                requireView().findViewById<ImageView>(R.id.ivArrowNext).scaleY = scale
            },
            updateBackArrow = { scale ->
                requireView().findViewById<ImageView>(R.id.ivArrowBack).scaleX = scale
                requireView().findViewById<ImageView>(R.id.ivArrowBack).scaleY = scale
            },
            isScrollingForward = { isForwardDirection.element }
        )

        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(PageChangeCallback(
            isForwardDirection, this)
        )

        requireView().findViewById<ImageView>(R.id.ivArrowNext).setOnClickListener { _ ->
            isForwardDirection.element = true
            // With 5 pages the last index is 4, so from page 4 the check 4 < 4 fails and nothing
            // moves; a missing adapter counts as 0 items, so the limit becomes -1 and the arrow
            // never advances.
            if (currentPage < (requireView().findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount ?: 0) - 1) {
                requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem++
            }
        }

        requireView().findViewById<ImageView>(R.id.ivArrowBack).setOnClickListener { _ ->
            isForwardDirection.element = false
            if (currentPage > 0) {
                requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem--
            }
        }

        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener { _ -> populateAnswers() }
    }

    // Tracks the swipe direction and refreshes the page counter and arrow tints on page change.
    class PageChangeCallback(private val isForwardDirection: Ref.BooleanRef, private val fragment: BasePollCardFragment<*>) : ViewPager2.OnPageChangeCallback() {

        /**
         * True only while the user's finger drags, so arrow-driven scrolls leave the direction set
         * by the click handlers.
         */
        var dragging = false

        override fun onPageScrollStateChanged(state: Int) {
            dragging = state == ViewPager2.SCROLL_STATE_DRAGGING
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            if (dragging) {
                // During a drag the pager reports the page left of the view. From page 2, dragging
                // forward reports 2 (forward); dragging back reports 1 (backward).
                isForwardDirection.element = position == fragment.currentPage
            }
        }

        override fun onPageSelected(position: Int) {
            // Safe cast: the activity is notified only when it is a MainActivity.
            val activity = fragment.requireActivity() as? MainActivity
            activity?.onPollPageSelected()

            fragment.currentPage = position

            // Shown one-based, so position 0 of 5 pages reads "1/5".
            fragment.requireView().findViewById<TextView>(R.id.tvPageNumber).text = "${position + 1}/${fragment.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount}"

            // On the first page the back arrow is tinted with secondary_text; elsewhere the tint
            // is cleared.
            if (position == 0) {
                fragment.requireView().findViewById<ImageView>(R.id.ivArrowBack).drawable.colorFilter = PorterDuffColorFilter(
                    fragment.requireContext().getColor(R.color.secondary_text),
                    PorterDuff.Mode.SRC_IN)
            } else {
                fragment.requireView().findViewById<ImageView>(R.id.ivArrowBack).drawable.colorFilter = null
            }

            // On the last page, for example position 4 of 5, the next arrow gets the same tint.
            if (position + 1 == fragment.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount) {
                fragment.requireView().findViewById<ImageView>(R.id.ivArrowNext).drawable.colorFilter = PorterDuffColorFilter(
                    fragment.requireContext().getColor(R.color.secondary_text),
                    PorterDuff.Mode.SRC_IN)
            } else {
                fragment.requireView().findViewById<ImageView>(R.id.ivArrowNext).drawable.colorFilter = null
            }
        }
    }



    /**
     * Reads the pager's own currentItem rather than currentPage.
     */
    fun updatePageNumber() {
        requireView().findViewById<TextView>(R.id.tvPageNumber).text = "${requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem + 1}/${requireView().findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount}"
    }
}
