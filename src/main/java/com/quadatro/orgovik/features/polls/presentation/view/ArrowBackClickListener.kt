/*
 * Moves the fragment's ViewPager2 back one page when tapped, after clearing the fragment's
 * isFirstLoad flag; if the pager is already on its first page it stays there.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.orgovik.R

class ArrowBackClickListener(private val _this: ExitPollCardFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        _this.isFirstLoad = false
        val viewPager = _this.requireView().findViewById<ViewPager2>(R.id.viewPager)

        val currentItem = _this.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem

        // Clamps at zero: currentItem 3 gives 2 and currentItem 0 stays 0, so setCurrentItem never
        // receives a negative index.
        val ind = if (currentItem > 0) {
            _this.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem - 1
        } else {
            _this.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem
        }

        viewPager.setCurrentItem(ind)
    }
}
