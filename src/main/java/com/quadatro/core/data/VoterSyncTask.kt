/*
 * Inserts or updates a single voter from one downloaded task row, then deletes that voter's poll
 * entry for this task. It follows the same rules as the voter branch of TaskRowsSyncTask. Here,
 * though, the caller supplies the DAO and may pass a preloaded task, and no page is stamped. A
 * stored voter keeps its locally held fields, and only the row's mapped data replaces the rest.
 */
package com.quadatro.core.data

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.db.VoterDao
import com.quadatro.core.data.mapper.toVoter
import com.quadatro.core.data.mapper.toVoterPoll
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskDataDto

/**
 * fullTask may be null, in which case the task is loaded by taskId in run.
 */
class VoterSyncTask(
    private val fullTask: FullTask?,
    private val database: AppDatabase,
    private val taskId: Long,
    private val voterDao: VoterDao,
    private val taskData: TaskDataDto,
    private val entranceId: Long?,
    private val floorId: Long?,
    private val unrelated: Boolean
): Runnable {
    override fun run() {
        val taskData = taskData
        // If no task is given and none is stored, run returns without writing anything, including
        // the poll deletion.
        val task = fullTask ?: database.getColumnDao().getFullTask(taskId) ?: return
        // This lookup returns the voter entity itself, so its fields are read directly rather than
        // through a voter property.
        val voterExt = voterDao.getVoterEntityById(taskData.id)
        if (voterExt == null) {
            val voterEntity = taskData.toVoter(entranceId, floorId, task)
            voterEntity.unrelated = unrelated
            voterDao.insertVoter(voterEntity)
        } else {
            // Locally held values are copied back over the mapped row; page is not set here, so it
            // keeps whatever toVoter produced.
            val voterEntity = taskData.toVoter(entranceId, floorId, task)
            voterEntity.localId = voterExt.localId
            voterEntity.voted = voterExt.voted
            voterEntity.electionParticipationProbability = voterExt.electionParticipationProbability
            voterEntity.ourCandidateCommitment = voterExt.ourCandidateCommitment
            voterEntity.loyalty = voterExt.loyalty
            voterEntity.activity = voterExt.activity
            voterEntity.votingMode = voterExt.votingMode
            voterEntity.joinedAt = voterExt.joinedAt
            voterEntity.activistId = voterExt.activistId
            voterEntity.activistName = voterExt.activistName
            voterEntity.activistPhone = voterExt.activistPhone
            voterEntity.lotteryNumber = voterExt.lotteryNumber
            voterEntity.expectedVotingDate = voterExt.expectedVotingDate
            voterEntity.status = voterExt.status
            voterEntity.govServicesAccountStatus = voterExt.govServicesAccountStatus
            voterEntity.taskRowId = voterExt.taskRowId
            voterEntity.taskColumnId = voterExt.taskColumnId
            voterEntity.unrelated = unrelated
            voterDao.updateVoter(voterEntity)
        }

        // Runs after both the insert and update paths.
        voterDao.deleteVoterPoll(taskData.toVoterPoll(taskId))
    }
}
