/*
 * Ties a stored task to the day it is listed under; its diff identity is the task id as text,
 * ignoring the day.
 */
package app.calendar

import app.helpers.EventDay
import com.quadatro.core.data.model.Task
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

data class TaskListItem(val owner: EventDay, val task: Task) : DiffItem {

    override val listId: String
        get() = task.id.toString()

    override fun toString(): String =
        StringDecoder.decode(-1355370099829711L) + owner + StringDecoder.decode(-1355447409241039L) + task + ")"

}
