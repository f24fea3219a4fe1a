/*
 * Handles dashboard popup menu clicks by the clicked item's title. In mode 0 it pushes a
 * ChartTimeMode of days, weeks or months onto the fragment's view model. Any other mode opens the
 * report screen. Titles are compared with decoded strings, so an item whose title matches none of
 * them does nothing. Both branches still return true, marking the click as consumed.
 */
package com.quadatro.orgovik.features.analitycs.presentation.dashboard.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import strings.StringDecoder

class DashboardMenuListener(val fragment: DashboardFragment, val mode: Int) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem) =
        when (mode) {
            // Mode 0 is the time granularity menu. Every other value, including negatives, is
            // treated as the navigation menu.
            0 -> {
                fragment.apply {
                    when (item.title) {
                        // Each match emits a new ChartTimeMode to chartTimeMode through onNext. It
                        // does not reuse an existing instance.
                        StringDecoder.decode(-1594359260048335L) -> viewModel.chartTimeMode.onNext(ChartTimeMode(ChartTimeType.DAYS))
                        StringDecoder.decode(-1594393619786703L) -> viewModel.chartTimeMode.onNext(ChartTimeMode(ChartTimeType.WEEKS))
                        StringDecoder.decode(-1594440864426959L) -> viewModel.chartTimeMode.onNext(ChartTimeMode(ChartTimeType.MOUNTHS))

                    }
                }
                true
            }
            else -> {
                fragment.apply {
                    when (item.title) {
                        StringDecoder.decode(-1594548238609359L) -> {
                            // Navigates with an empty Bundle, so the report screen receives no
                            // arguments from here.
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_dashboardFragment_to_reportFragment, Bundle())
                        }
                    }
                }
                true
            }
        }
}
