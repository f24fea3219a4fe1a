package model

import com.quadatro.core.system.base.baseAdapter.DiffItem

/** One row of the day's checklist (AcceptanceDialog): what was done and how much. */
data class RowItem(val title: String, val value: String) : DiffItem {
    override val listId: String get() = title
}
