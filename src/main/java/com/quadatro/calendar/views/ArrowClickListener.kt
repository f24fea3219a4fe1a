package com.quadatro.calendar.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.orgovik.R
import kotlin.jvm.internal.Ref

/**
 * Forward arrow of a card pager (action 4): sets the shared direction flag and steps one page on
 * unless the pager already shows the last page.
 */
class ArrowClickListener(val flag: Ref.BooleanRef, val fragment: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        flag.element = true
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
        val last = (pager.adapter?.itemCount ?: 0) - 1
        pager.currentItem = if (pager.currentItem < last) pager.currentItem + 1 else pager.currentItem
    }
}
