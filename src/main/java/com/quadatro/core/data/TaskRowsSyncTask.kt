/*
 * Writes a batch of downloaded task rows into the local database, handling each row according to
 * its type. Flat rows replace the stored flat, keeping its localId, and may add or mark an
 * employee voter from the row's contactedBy data. Voter rows insert a new voter, or update a
 * stored one while keeping its locally held fields. After a row's entity is written, that row's
 * poll entry for this task is deleted. Rows of any other type are skipped.
 */
package com.quadatro.core.data

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.mapper.applyFlatChanges
import com.quadatro.core.data.mapper.toEmployeeVoter
import com.quadatro.core.data.mapper.toFlat
import com.quadatro.core.data.mapper.toFlatPoll
import com.quadatro.core.data.mapper.toVoter
import com.quadatro.core.data.mapper.toVoterPoll
import com.quadatro.core.data.model.TaskDataDto
import strings.StringDecoder

/**
 * entranceId, floorId and the task are passed to toVoter for voter rows; unrelated and pageId are
 * stamped only on voters from voter rows, not on employee voters from flat rows.
 */
class TaskRowsSyncTask(
    private val rows: List<TaskDataDto>,
    private val database: AppDatabase,
    private val taskId: Long,
    private val entranceId: Long?,
    private val floorId: Long?,
    private val unrelated: Boolean,
    private val pageId: Long
) : Runnable {
    override fun run() {
        for (taskData in rows) {
            // The row type is compared with decoded constants; a row that matches neither branch
            // writes nothing.
            if (taskData.row_type == StringDecoder.decode(-1117081019280335L)) {
                // Flat row — upsert flat in DB
                val flatDao = database.flatDao()
                val flat = taskData.toFlat()

                // Check if flat already exists to preserve localId for local references
                val existingFlat = flat.locationId?.let { locationId ->
                    flat.number?.let { flatNumber ->
                        flatDao.getFlatExt(locationId, flatNumber)?.applyFlatChanges()
                    }
                }
                // If the mapped flat has no locationId or no number, no lookup happens and a fresh
                // random UUID is always assigned.
                flat.localId = existingFlat?.localId ?: java.util.UUID.randomUUID().toString()

                // The flat is replaced before its poll entry is deleted, so a skip at either
                // continue below still leaves the flat and poll changes done.
                flatDao.replaceFlat(flat)
                flatDao.deleteFlatPoll(taskData.toFlatPoll(taskId))

                // Handle contactedBy
                val contactedBy = taskData.contactedBy ?: continue

                // No voter can be built from contactedBy, skip
                val voterEntity = contactedBy.toEmployeeVoter() ?: continue

                // Mark an already stored voter as employee, otherwise insert the new voter
                val voterWithVoted = database.voterDao().getVoterById(voterEntity.id)
                if (voterWithVoted != null) {
                    val actual = voterWithVoted.voter
                    // Only isEmployee changes here; every other stored field of that voter is
                    // written back unchanged.
                    actual.isEmployee = true
                    database.voterDao().insertVoter(actual)
                } else {
                    database.voterDao().insertVoter(voterEntity)
                }
            } else if (taskData.row_type == StringDecoder.decode(-1117205573331919L)) {
                val voterDao = database.voterDao()
                // The task is loaded for each voter row; if it is missing, the row is skipped
                // entirely, including its poll deletion.
                val fullTask = database.getColumnDao().getFullTask(taskId) ?: continue
                // Voter row — upsert voter
                val voterExt = voterDao.getVoterById(taskData.id)
                if (voterExt == null) {
                    // A voter not yet stored takes every field from the row, plus this task's
                    // unrelated flag and page.
                    val voter = taskData.toVoter(entranceId, floorId, fullTask)
                    voter.unrelated = unrelated
                    voter.page = pageId
                    voterDao.insertVoter(voter)
                } else {
                    // The row is mapped first, then locally held values (localId, voting and
                    // survey answers, activist data, lottery number, status, task row and column)
                    // are copied back from the stored voter so the download does not overwrite
                    // them.
                    val voter = taskData.toVoter(entranceId, floorId, fullTask)
                    voter.localId = voterExt.voter.localId
                    voter.voted = voterExt.voter.voted
                    voter.electionParticipationProbability = voterExt.voter.electionParticipationProbability
                    voter.ourCandidateCommitment = voterExt.voter.ourCandidateCommitment
                    voter.loyalty = voterExt.voter.loyalty
                    voter.activity = voterExt.voter.activity
                    voter.votingMode = voterExt.voter.votingMode
                    voter.joinedAt = voterExt.voter.joinedAt
                    voter.activistId = voterExt.voter.activistId
                    voter.activistName = voterExt.voter.activistName
                    voter.activistPhone = voterExt.voter.activistPhone
                    voter.lotteryNumber = voterExt.voter.lotteryNumber
                    voter.expectedVotingDate = voterExt.voter.expectedVotingDate
                    voter.status = voterExt.voter.status
                    voter.govServicesAccountStatus = voterExt.voter.govServicesAccountStatus
                    voter.taskRowId = voterExt.voter.taskRowId
                    voter.taskColumnId = voterExt.voter.taskColumnId
                    voter.unrelated = unrelated
                    voter.page = pageId
                    voterDao.updateVoter(voter)
                }

                // Runs on both the insert and update paths.
                voterDao.deleteVoterPoll(taskData.toVoterPoll(taskId))
            }
        }
    }
}
