package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.mapper.applyChanges
import com.quadatro.core.data.model.VoterUI
import io.reactivex.Flowable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import mappers.toVoterUI

/**
 * The voters living in flat [flatName] of house [houseId], each with its poll of task [taskId]
 * (none yet: no answers), kept current as voters or polls change.
 */
fun DataRepository.watchVoterListForFlat(taskId: Long, houseId: Long, flatName: String): Flow<List<VoterUI>> =
    database.getFlatDao().getVotersByHouse(houseId)
        .map { voters -> voters.map { it.merged }.filter { it.flat == flatName } }
        .switchMap { voters ->
            if (voters.isEmpty()) Flowable.just(emptyList())
            else getVoterPollsRx(taskId, voters.map { it.id }).map { polls ->
                voters.map { voter ->
                    voter.toVoterUI(polls.firstOrNull { it.voterPoll.voterId == voter.id }?.applyChanges())
                }
            }
        }
        .asFlow()

/** The values of this stream as a flow; collecting subscribes, cancelling disposes. */
private fun <T : Any> Flowable<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = subscribe({ trySend(it) }, { close(it) }, { close() })
    awaitClose { subscription.dispose() }
}
