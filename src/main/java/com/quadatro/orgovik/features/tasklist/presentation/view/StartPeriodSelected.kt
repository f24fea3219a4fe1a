/*
 * Receives the two epoch-millisecond bounds from the range picker and stores them as the working
 * filter's start period, reassigning the state so observers redraw.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import com.quadatro.orgovik.features.tasklist.data.TimePeriod
import java.util.Date

internal class StartPeriodSelected(private val fragment: FilterFragment) : (Long, Long) -> Unit {
    override fun invoke(dateStart: Long, dateEnd: Long) {
        fragment.localFilterState.value = fragment.localFilterState.value?.apply { startPeriod = TimePeriod(Date(dateStart), Date(dateEnd)) }
    }
}
