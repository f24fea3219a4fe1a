package app.list

import com.quadatro.core.system.base.baseAdapter.DiffItem

/** One step of a section (an event's participation steps): told apart in lists by its title. */
abstract class MonthData(val title: String) : DiffItem {
    override val listId: String
        get() = title
}
