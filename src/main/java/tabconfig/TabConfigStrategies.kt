package tabconfig

import com.google.android.material.tabs.TabLayoutMediator
import com.quadatro.orgovik.R

object TabConfigStrategies {
    /**
     * Tabs of the task sort dialog: page 0 edits the primary sort state, page 1 the one that
     * breaks its ties.
     */
    @JvmField
    val SORT_TABS = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        tab.setText(if (position == 0) R.string.rt_sort_primary else R.string.rt_sort_secondary)
    }
}
