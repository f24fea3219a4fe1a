/*
 * When the calendar's month pager settles on a page, shows that month's localized name and year in
 * the month title and stores the pager's current item as the fragment's saved month position.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.orgovik.R
import yc.DateFormatUtils

class MonthPageChangeListener(val calendarFragment: CalendarFragment) :
    ViewPager2.OnPageChangeCallback() {
    /**
     * position indexes calendarFragment.months, so that list must line up with the pager's pages.
     */
    override fun onPageSelected(position: Int) {
        (calendarFragment.`_$_findCachedViewById`(R.id.tvMonth) as TextView).text = "${
            DateFormatUtils.monthName(
                calendarFragment.requireContext(),
                calendarFragment.months[position].monthOfYear
            )
        } ${calendarFragment.months[position].year().asText}"
        calendarFragment.savedMonthPosition = (calendarFragment.`_$_findCachedViewById`(R.id.monthPager) as ViewPager2).currentItem
    }
}
