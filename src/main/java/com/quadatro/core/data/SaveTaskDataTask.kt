package com.quadatro.core.data

import com.quadatro.core.data.db.LocationNodeDao
import com.quadatro.core.data.mapper.toLocationNode
import com.quadatro.core.data.mapper.toLocationNodePoll
import com.quadatro.core.data.model.TaskDataDto

class SaveTaskDataTask(val taskDataDao: LocationNodeDao, val taskData: TaskDataDto, val locationId: Long) : Runnable {
    override fun run() {
        // The node is stored (updated, or inserted when new) and then its poll; TaskDataMapper runs
        // this task inside runInTransaction, so both commit together. The poll uses the caller's
        // locationId.
        taskDataDao.updateOrInsertNode(taskData.toLocationNode())
        taskDataDao.updatePoll(taskData.toLocationNodePoll(locationId))
    }

}
