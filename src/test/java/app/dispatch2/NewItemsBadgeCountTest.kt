package app.dispatch2

import com.quadatro.core.data.model.Content
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The flow toolbar's "new" badge (BaseFlowFragmentUnscopped) shows the count that
 * NEW_ITEMS_COUNT combines from the tasks and the content list: only items still marked new count,
 * and a count of 0 hides the badge.
 */
class NewItemsBadgeCountTest {
    private val creator = Creator(1, Name("First", null, "Last"))

    private fun task(id: Long, isNew: Boolean) =
        Task(id, "task", creator, 0L, 0L, "OPEN", TaskType.CALL_TASK, isNew)

    private fun content(id: Long, isNew: Boolean) = Content(
        id = id, name = "doc", author = "", createdBy = creator, createdAt = 0L, archived = false,
        type = "", linkUrl = null, file = null, pages = null, canDownload = true, beginsAt = null,
        endsAt = null, isNew = isNew
    )

    private fun count(tasks: List<Task>, contents: List<Content>) =
        MultiFunctionAdapter.NEW_ITEMS_COUNT.apply(tasks, contents)

    @Test
    fun newTasksAndNewContentsAreCountedTogether() {
        val tasks = listOf(task(1, true), task(2, false), task(3, true))
        val contents = listOf(content(1, true), content(2, false))

        assertEquals(3, count(tasks, contents))
    }

    @Test
    fun nothingNewGivesZeroSoTheBadgeHides() {
        assertEquals(0, count(listOf(task(1, false)), emptyList()))
        assertEquals(0, count(emptyList(), emptyList()))
    }
}
