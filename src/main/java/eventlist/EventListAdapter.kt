package eventlist

import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R

/** The event map list's bottom-sheet rows (rvMapEvents): event cards, no click action. */
class EventListAdapter : BaseSimpleAdapter<Int>() {
    override fun getLayoutId() = R.layout.item_roll_event
}
