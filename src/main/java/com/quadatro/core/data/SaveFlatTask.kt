/*
 * Stores one row of task data as a flat, keeping the local id of any flat already stored under the
 * same location and number. It then clears the flat's poll and records the contacting voter as an
 * employee.
 */
package com.quadatro.core.data

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.db.FlatDao
import com.quadatro.core.data.mapper.toEmployeeVoter
import com.quadatro.core.data.mapper.toFlat
import com.quadatro.core.data.mapper.toFlatPoll
import com.quadatro.core.data.model.TaskDataDto
import java.util.UUID

class SaveFlatTask(val flatDao: FlatDao, val taskData: TaskDataDto, val locationId: Long, val database: AppDatabase) : Runnable {
    override fun run() {
        val newFlat = taskData.toFlat()
        val oldFlat = newFlat.locationId?.let { x ->
            newFlat.number?.let { flatDao.getFlat(x.toLong(), it) }
        }

        // Reusing the old localId keeps the replaced row's identity stable; a new flat gets a
        // random UUID.
        newFlat.localId = oldFlat?.localId ?: UUID.randomUUID().toString()

        flatDao.replaceFlat(newFlat)
        // The poll is built with the caller's locationId, not with the flat's own location.
        flatDao.deleteFlatPoll(taskData.toFlatPoll(locationId))

        // An already stored voter is marked as employee; otherwise the mapped voter is saved
        taskData.contactedBy?.toEmployeeVoter()?.let { employeeVoter ->
            val savedId = database.flatDao.getVoterById(employeeVoter.id)?.let { ext ->
                database.flatDao.insertVoter(ext.voter.apply { employee = true })
            }
            // A null here means no stored voter with this id was found.
            if (savedId == null)
                database.flatDao.insertVoter(employeeVoter)
        }
    }
}
