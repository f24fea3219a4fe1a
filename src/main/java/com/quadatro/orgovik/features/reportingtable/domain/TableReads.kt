package com.quadatro.orgovik.features.reportingtable.domain

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.db.VoterDao
import com.quadatro.core.data.mapper.applyChanges
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import io.reactivex.Flowable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import mappers.toVoterUI

/*
 * The reporting tables' reads, under the names the tables call them by: the voters of a flat or of
 * a call task's location and organisation, each with its poll (answers) in the task.
 */

/** The voters of one location and organisation (a call task's tree leaves). */
fun VoterDao.observeVoters(locationId: Long, organizationId: Long): Flowable<List<VoterExt>> =
    allVoters().map { voters ->
        voters.filter { it.merged.locationId == locationId && it.merged.workplaceId == organizationId }
    }

/** Each voter with its poll in the task (null where the voter has none yet); re-emits when a poll changes. */
fun DataRepository.attachTaskAnswers(taskId: Long, voters: List<VoterExt>): Flowable<List<Pair<Voter, VoterPoll?>>> {
    val merged = voters.map { it.merged }
    if (merged.isEmpty()) return Flowable.just(emptyList())
    return getVoterPollsRx(taskId, merged.map { it.id }).map { polls ->
        val byVoter = polls.map { it.applyChanges() }.filter { it.taskId == taskId }.associateBy { it.voterId }
        merged.map { it to byVoter[it.id] }
    }
}

/** A voter with its poll, as the table rows show it. */
fun Pair<Voter, VoterPoll?>.toVoterUI(): VoterUI = first.toVoterUI(second)

/** The voters living in flat flatName of house houseId, with their answers in the task. */
fun DataRepository.watchTaskData(taskId: Long, houseId: Long, flatName: String): Flowable<List<VoterUI>> =
    database.voterDao().getVotersByHouse(houseId)
        .switchMap { voters -> attachTaskAnswers(taskId, voters.filter { it.merged.flat == flatName }) }
        .map { voters -> voters.map { it.toVoterUI() } }

/** watchTaskData as a Flow (the door-to-door table collects it in the view model's scope). */
fun DataRepository.watchVoterListForFlat(taskId: Long, houseId: Long, flatName: String): Flow<List<VoterUI>> =
    watchTaskData(taskId, houseId, flatName).asFlow()

/** The flat's poll in its task as the flat row holds it (the leave-apartment stamp is written onto it). */
fun FlatUI.applyChanges(): FlatPoll = FlatPoll(pollId, id, taskId, contactedBy, answers)

/** The answers of the predefined columns rebuilt from the voter's own fields (VoterUI's companion form). */
fun VoterUI.Companion.inflatePredefinedAnswers(voter: VoterUI, columns: List<ColumnStructure>): List<Answer> =
    with(VoterUI) { voter.inflatePredefinedAnswers(columns) }

/** The voter's table marks under the names the table sets them by. */
var VoterUI.primary: Boolean
    get() = isPrimary
    set(value) { isPrimary = value }

var VoterUI.fullPoll: Boolean
    get() = isFullPoll
    set(value) { isFullPoll = value }

var VoterUI.truePrimary: Boolean
    get() = isTruePrimary
    set(value) { isTruePrimary = value }

/** Collects the flow once through; onFailure on an error, else onSuccess at its end. */
suspend fun <T> Flow<T>.collectAndTrace(onFailure: suspend (Throwable) -> Unit, onSuccess: suspend () -> Unit) {
    var failed = false
    catch { failed = true; it.printStackTrace(); onFailure(it) }.collect { }
    if (!failed) onSuccess()
}

private fun <T : Any> Flowable<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = subscribe({ trySend(it) }, { close(it) }, { close() })
    awaitClose { subscription.dispose() }
}
