package com.quadatro.core.system.dialogs

import android.view.View
import android.widget.PopupMenu
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment

/**
 * Settings button of the day-progress chart (kind 12): a menu of periods, the chosen one redraws
 * the chart over that many days.
 */
class ChartSettingsClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    companion object {
        val PERIODS = listOf(7, 14, 30)
    }

    override fun onClick(v: View) {
        val fragment = target as DashboardFragment
        PopupMenu(fragment.requireContext(), v).apply {
            menuInflater.inflate(R.menu.table_state, menu)
            PERIODS.forEachIndexed { index, days -> menu.add(0, days, index, days.toString()) }
            setOnMenuItemClickListener { item ->
                fragment.updateDayChart(item.itemId)
                true
            }
            show()
        }
    }
}
