package com.quadatro.core.data

import com.quadatro.core.data.db.LocationNodeDao
import com.quadatro.core.data.mapper.toLocationNode
import com.quadatro.core.data.mapper.toLocationNodePoll
import com.quadatro.core.data.model.TaskDataDto

class SaveTaskDataTask(val taskDataDao: LocationNodeDao, val taskData: TaskDataDto, val locationId: Long) : Runnable {
    override fun run() {
        // The node delete and the poll update run as two separate calls with no enclosing
        // transaction, and the poll uses the caller's locationId.
        taskDataDao.deleteNode(taskData.toLocationNode())
        taskDataDao.updatePoll(taskData.toLocationNodePoll(locationId))
    }

}
