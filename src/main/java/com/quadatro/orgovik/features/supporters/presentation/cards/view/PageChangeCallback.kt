/*
 * Tracks ViewPager2 paging for the supporter cards. It records the swipe direction into a Ref
 * shared with the fragment, which reads it to scale the arrows. On each page selection it stores
 * the position in the fragment's view model, updates the page counter and greys out whichever
 * arrow has no page to go to.
 */
package com.quadatro.orgovik.features.supporters.presentation.cards.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.orgovik.R
import kotlin.jvm.internal.Ref

class PageChangeCallback(
    private val forwardDirection: Ref.BooleanRef,
    private val fragment: SupCardsFragment
) : ViewPager2.OnPageChangeCallback() {
    private var dragging = false

    override fun onPageScrollStateChanged(state: Int) {
        // 1 is ViewPager2's dragging state, so settling and idle scrolls clear the flag and leave
        // the last direction untouched.
        dragging = state == 1
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        if (dragging) {
            val lastPosition = fragment.viewModel.lastPosition
            // While swiping forward from page 3, position stays 3, which equals lastPosition, so
            // the result is true. Swiping back reports 2, so it is false. Before any page has been
            // selected, the direction is treated as backward.
            val forward = if (lastPosition != null) position == lastPosition else false
            forwardDirection.element = forward
        }
    }

    override fun onPageSelected(position: Int) {
        // Storing this in the view model lets a recreated view return to the same page.
        fragment.viewModel.lastPosition = position
        val pageNrTextView = fragment.requireView().findViewById<TextView>(R.id.tvPageNumber)
        val viewPager = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Positions are zero-based, so page 0 of 5 shows "1/5".
        pageNrTextView.text = "${position + 1}/${viewPager.adapter?.itemCount}"

        val ivArrowBack = fragment.requireView().findViewById<ImageView>(R.id.ivArrowBack)
        // On the first page the back arrow is tinted with secondary_text through SRC_IN, and on
        // any other page the tint is removed.
        if (position == 0) {
            ivArrowBack.drawable.colorFilter = PorterDuffColorFilter(
                fragment.requireContext()
                    .getColor(R.color.secondary_text), PorterDuff.Mode.SRC_IN
            )
        } else {
            ivArrowBack.drawable.colorFilter = null
        }

        val adapter = viewPager.adapter
        val ivArrowNext = fragment.requireView().findViewById<ImageView>(R.id.ivArrowNext)
        // With 5 items, position 4 gives 4 + 1 == 5, so the next arrow is greyed only on the last
        // page.
        if (adapter != null && (position + 1) == adapter.itemCount) {
            ivArrowNext.drawable.colorFilter = PorterDuffColorFilter(
                fragment.requireContext()
                    .getColor(R.color.secondary_text), PorterDuff.Mode.SRC_IN
            )
        } else {
            ivArrowNext.drawable.colorFilter = null
        }
    }
}
