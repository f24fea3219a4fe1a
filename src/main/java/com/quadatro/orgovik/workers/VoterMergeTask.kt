/*
 * Moves a locally stored voter to a new id and carries its dependent poll records along with it.
 * run stores the merged voter under newVoterId. Then, for each voter poll of oldVoterId, it
 * repoints the poll and any pending change, passes the matching flat, voter, other, location-node
 * and geo-point polls to their updaters, and renames one attached geo-point file in both the saved
 * answers and the pending changes. Finally it records the old-to-new id pair in IdMapper.voterIds.
 * All database access goes through worker.appDatabase.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.VoterExtInv
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.orgovik.AppUtils.replacePollFileName
import strings.StringDecoder

/**
 * uikNumber is copied onto the merged voter as given, so a null here clears it, while notVerified
 * only decides the status.
 */
class VoterMergeTask(
    val worker: UploadWorker,
    val voterExt: VoterExtInv,
    val oldVoterId: Long,
    val newVoterId: Long,
    val uikNumber: Int?,
    val notVerified: Boolean?
) : Runnable {
    
    override fun run() {
        
        // 1.- Voter entity
        
        val merged = voterExt.getMerged()
        merged.id = newVoterId
        merged.uikNumber = uikNumber
        // Only an explicit true gives NOT_VERIFIED; both false and null give VERIFIED.
        merged.status = if (notVerified == true) Voter.VoterStatus.NOT_VERIFIED else Voter.VoterStatus.VERIFIED
        worker.appDatabase.getFlatDao().insertVoter(merged)
        
        // 2.- Voter poll entity
        
        val voterPollExts = worker.appDatabase.getFlatDao().getVoterPollsByVoterId(oldVoterId)
        for (v in voterPollExts) {
            // Every lookup further down reads v.voterPoll.voterId, so after this assignment they
            // all query with newVoterId rather than oldVoterId.
            v.voterPoll.voterId = newVoterId
            worker.appDatabase.getFlatDao().insertVoterPoll(v.voterPoll)
            // When a pending change exists, it is repointed as well, so it stays tied to the same
            // voter as its poll.
            v.changes?.let { changes ->
                changes.voterId = newVoterId
                worker.appDatabase.getFlatDao().updateVoterPollChange(changes)
            }
            
            // 3.- FlatPollAnswer
            val flatPollAnswer = FlatPollAnswersUpdater(
                worker.appDatabase, worker, oldVoterId, newVoterId
            )
            val flatPoll = worker.appDatabase.getVoterDao().getFlatPoll(
                v.voterPoll.taskId,
                v.voterPoll.voterId
            )
            flatPoll?.let { flatPollAnswer(it) }
            
            // 4.- VoterPollAnswer
            val voterPollAnswer = VoterPollAnswerUpdater(
                worker.appDatabase, worker, oldVoterId, newVoterId
            )
            val voterPoll = worker.appDatabase.getFlatDao().getVoterPoll(
                v.voterPoll.taskId,
                v.voterPoll.voterId
            )
            voterPoll?.let { voterPollAnswer(it) }
            
            // 5.- OtherPollAnswers
            val otherPollAnswer = UploadWorkerOtherPollAnswers(
                worker.appDatabase, worker, oldVoterId, newVoterId
            )
            val otherPoll = worker.appDatabase.getRequestDao().getPollByIds(
                v.voterPoll.taskId,
                v.voterPoll.voterId
            )
            otherPoll?.let { otherPollAnswer(it) }
            
            // 6.- LocationNodePollAnswers
            val locationNodePollAnswer = LocationNodePollAnswersUpdater(
                worker.appDatabase, worker, oldVoterId, newVoterId
            )
            val locationNodePoll = worker.appDatabase.getStatusDao().getPollExt(
                v.voterPoll.taskId,
                v.voterPoll.voterId
            )
            locationNodePoll?.let { locationNodePollAnswer(it) }
            
            // 7.- GeoPointPollAnswers
            val geoPointPollAnswer = GeoPointPollAnswersUpdater(
                worker.appDatabase, worker, oldVoterId, newVoterId
            )
            val g1 = worker.appDatabase.getSettingsDao().getExtByIds(
                v.voterPoll.taskId,
                v.voterPoll.voterId
            )
            g1?.let { geoPointPollAnswer(it) }
            
            // 8.- GeoPointPollAnswer files
            val g2 = worker.appDatabase.getSettingsDao().getExtByIds(
                v.voterPoll.taskId,
                v.voterPoll.voterId
            )
            g2?.let { ext ->
                val poll = ext.geoPointPoll
                var answers = poll.answers?.toMutableList()
                val oldFile = StringDecoder.decode(-2064567984647119) + oldVoterId
                val newFile = StringDecoder.decode(-2064576574581711) + newVoterId
                // Only the first answer whose value contains the old id between dots is changed,
                // and within it only the first matching file. For example, with oldVoterId 42,
                // "a.42.jpg" matches but "a.420.jpg" does not.
                answers?.firstOrNull {
                    it.value?.contains(".$oldVoterId.") == true
                }?.let { answer ->
                    val value = answer.value
                    if (value != null) {
                        val files = PollFile.fromJson(value)?.toMutableList()
                        files?.firstOrNull {
                            it.filename.contains(".$oldVoterId.")
                        }?.let { replacePollFileName(it, oldFile, newFile, true) }
                        // The file list is serialized back even when no file name matched, so the
                        // value is always rewritten through PollFile.toJson.
                        answer.value = PollFile.toJson(files)
                    }
                }
                // A null answer list is stored as an empty list instead of null.
                poll.answers = answers ?: emptyList()
                worker.appDatabase.getSettingsDao().updatePoll(poll)
                
                // Pending changes get the same rename with their own prefixes before being passed
                // to updatePollChanges.
                ext.changes?.let { changes ->
                    var updatedAnswers = changes.answers?.toMutableList()
                    val curOldFile = StringDecoder.decode(-2064585164516303) + oldVoterId
                    val curNewFile = StringDecoder.decode(-2064593754450895) + newVoterId
                    updatedAnswers?.firstOrNull {
                        it.value?.contains(".$oldVoterId.") == true
                    }?.let { answer ->
                        val value = answer.value
                        if (value != null) {
                            val files = PollFile.fromJson(value)?.toMutableList()
                            files?.firstOrNull {
                                it.filename.contains(".$oldVoterId.")
                            }?.let { replacePollFileName(it, curOldFile, curNewFile, true) }
                            answer.value = PollFile.toJson(files)
                        }
                    }
                    // As with the saved poll, a null answer list in the pending changes becomes an
                    // empty list before it is written.
                    changes.answers = updatedAnswers ?: emptyList()
                    worker.appDatabase.getSettingsDao().updatePollChanges(changes)
                }
            }
        }
        
        // The id pair is recorded only after every poll has been processed.
        IdMapper.voterIds[oldVoterId] = newVoterId
    }
    
}
