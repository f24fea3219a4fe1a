/*
 * Saves a voter created on the device. It links the voter to a stored flat when one matches, gives
 * it a random negative ID, and records the current user and the join time. It then inserts the
 * voter in a transaction and emits the new ID paired with the voter's poll ID for the election. An
 * upload starts after the result is emitted, if uploadAfter is set.
 */
package com.quadatro.core.data

import android.icu.text.SimpleDateFormat
import com.quadatro.core.data.mapper.applyFlatChanges
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.workers.UploadWorker
import java.util.Calendar
import kotlin.Pair
import kotlin.random.Random
import strings.StringDecoder

class VoterCreator(
    private val repository: DataRepository,
    private val voter: Voter,
    private val electionId: Long,
    private val uploadAfter: Boolean
): io.reactivex.SingleOnSubscribe<Pair<Long, Long>> {
    override fun subscribe(emitter: io.reactivex.SingleEmitter<Pair<Long, Long>>) {
        val flatDao = repository.database.flatDao()
        // The !! operators throw when locationId or flat is null, and that exception fails the
        // Single.
        val flatAssoc = flatDao.getFlatExt(voter.locationId!!, voter.flat!!)

        flatAssoc?.let { voter.apartmentId = it.applyFlatChanges().id }
        // The upper bound is exclusive, so IDs range from Long.MIN_VALUE + 1 to -1 and are never
        // zero or positive.
        val id = Random.nextLong(Long.MIN_VALUE + 1, 0)
        voter.id = id
        val currentUser = repository.database.getSurveyDao().getCurrentUser()
        voter.createdBy = currentUser?.user?.userId
        voter.joinedAt = SimpleDateFormat(StringDecoder.decode(-1128634481306575L)).format(Calendar.getInstance().time)

        repository.database.runInTransaction { repository.database.voterDao().insertVoter(voter) }
        val flatVote = repository.database.voterDao().getVoterPoll(electionId, id)
        // When no poll row exists for this election and voter, the second value is 0L.
        emitter.onSuccess(id to (flatVote?.voterPoll?.id ?: 0L))
        if (uploadAfter) UploadWorker.startUpload()
    }
}
