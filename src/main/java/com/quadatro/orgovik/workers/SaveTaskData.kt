package com.quadatro.orgovik.workers

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.TaskDataMapper
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.mapper.toFlatPoll
import com.quadatro.core.data.mapper.toLocationNodePoll
import com.quadatro.core.data.mapper.toOtherPoll
import com.quadatro.core.data.mapper.toVoterPoll
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskDataDto
import io.reactivex.Flowable
import strings.StringDecoder

/** What one saved chunk of task rows held: the houses loaded and the change ids of the subjects in it. */
class SavedTaskData(
    val locationIds: List<Long>,
    val flatChangeIds: List<Long>,
    val voterChangeIds: List<Long>,
    val otherChangeIds: List<Long>,
    val locationNodeChangeIds: List<Long>
)

/**
 * Stores each chunk of the task's rows (TaskDataMapper hands every row to the sync task of
 * its row type) and reports, per chunk, the houses it covered and the ids of the changes
 * its flats, voters, other subjects and location nodes keep (a subject's changes share
 * its poll's id). isUpdate false marks the rows as newly loaded.
 */
fun DataRepository.Companion.saveTaskData(
    taskData: Flowable<List<TaskDataDto>>,
    db: AppDatabase,
    taskId: Long,
    parentId: Long?,
    isUpdate: Boolean,
    task: FullTask?
): Flowable<SavedTaskData> = taskData.map { rows ->
    val mapper = TaskDataMapper(db, taskId, task, parentId, null, !isUpdate)
    rows.forEach { mapper.apply(it) }
    fun idsOf(type: Long, pollId: (TaskDataDto) -> Long) =
        rows.filter { it.row_type == StringDecoder.decode(type) }.map(pollId)
    SavedTaskData(
        rows.mapNotNull { it.locationId }.distinct(),
        idsOf(-2108526974921679L) { it.toFlatPoll(taskId).id },
        idsOf(-2108548449758159L) { it.toVoterPoll(taskId).id },
        idsOf(-2108462550412239L) { it.toOtherPoll(taskId).id },
        idsOf(-2108488320216015L) { it.toLocationNodePoll(taskId).id }
    )
}
