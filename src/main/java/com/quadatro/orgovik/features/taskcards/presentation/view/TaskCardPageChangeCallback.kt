/*
 * Keeps the task card screen in step with the ViewPager2 position. onPageScrollStateChanged
 * records whether the user is dragging. During a drag, onPageScrolled sets the shared direction
 * flag. onPageSelected stores the index, posts it to TaskCardItemFragment.updateSignal, updates
 * the counter and arrow tints, and passes the task to the grandparent fragment.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import kotlin.jvm.internal.Ref

class TaskCardPageChangeCallback(
    private val isForwardDirection: Ref.BooleanRef,
    private val fragment: TaskCardFragment,
    private val tasks: List<FullTask>
) : ViewPager2.OnPageChangeCallback() {

    /**
     * True only in SCROLL_STATE_DRAGGING; settling and idle reset it, so scrolls started by the
     * arrows leave the direction flag alone.
     */
    private var isDragging = false

    override fun onPageScrollStateChanged(state: Int) {
        isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (isDragging) {
            // position is the leftmost visible page. With selectedIndex 3, dragging toward 4
            // reports 3 and gives true, while dragging toward 2 reports 2 and gives false. A null
            // selectedIndex gives false.
            isForwardDirection.element = fragment.viewModel.selectedIndex?.let { it == position } ?: false
        }
    }

    override fun onPageSelected(position: Int) {
        TaskCardItemFragment.updateSignal.value = position
        fragment.viewModel.selectedIndex = position

        fragment.requireView().findViewById<TextView>(R.id.tvPageNumber).text =
            ("${position + 1}/${fragment.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount}")
        // A SRC_IN secondary_text filter greys the back arrow on the first page. The next arrow
        // below is greyed in the same way when position + 1 equals itemCount, for example position
        // 4 of 5.
        if (position == 0) {
            fragment.requireView().findViewById<ImageView>(R.id.ivArrowBack).drawable
                .colorFilter = PorterDuffColorFilter(
                fragment.requireContext().getColor(R.color.secondary_text),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.ivArrowBack).drawable
                .colorFilter = null
        }
        if (position + 1 ==
            fragment.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount
        ) {
            fragment.requireView().findViewById<ImageView>(R.id.ivArrowNext).drawable
                .colorFilter = PorterDuffColorFilter(
                fragment.requireContext().getColor(R.color.secondary_text),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.ivArrowNext).drawable
                .colorFilter = null
        }
        // If the grandparent is not a FlowTaskFragmentUnscopped, the cast gives null and nothing
        // is applied. tasks is the adapter's own list, so the indexes match.
        val fragmentParent =
            fragment.parentFragment?.parentFragment as? FlowTaskFragmentUnscopped?
        fragmentParent?.applyTaskType(tasks[position])
    }
}
