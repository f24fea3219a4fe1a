package com.quadatro.core.data

import androidx.lifecycle.MutableLiveData
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.FlatExt
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatChanges
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.mapper.ModelMappers
import com.quadatro.core.data.model.VoterUI
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import mappers.toVoterUI
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * The tasks' data as the screens read and change it: the local Room database (AppDatabase), the
 * server (OrganizerApi) and the record of offline changes. Edits are kept as *Changes rows beside
 * the synced rows; UploadWorker sends them.
 */
class DataRepository(
    val api: OrganizerApi,
    val database: AppDatabase,
    val changesHistoryTracker: ChangesHistoryTrackerRepository
) {
    val changesTracker: ChangesHistoryTrackerRepository get() = changesHistoryTracker

    /** The task list as the sync last stored it. */
    val tasks: Flowable<List<Task>> get() = observeTasks()

    val tasksLiveData = MutableLiveData<List<Task>>()

    fun observeTasks(): Flowable<List<Task>> = database.getResultDao().observeAll()

    fun getFullTask(taskId: Long): Flowable<FullTask> = database.getColumnDao().observeById(taskId)

    fun observeTask(taskId: Long): Flowable<FullTask> = getFullTask(taskId)


    fun getVoterPollsRx(taskId: Long, voterIds: List<Long>): Flowable<List<VoterPollExt>> =
        database.getFlatDao().observeVoterPollsByIds(taskId, voterIds)

    /** The flat of the house with this number, with its poll in the task. */
    fun getFlatRx(taskId: Long, houseId: Long, number: String): Flowable<FlatUI> =
        database.getVoterDao().observeFlat(houseId, number).map { toFlatUI(taskId, it) }

    fun getFlatUi(taskId: Long, houseId: Long, number: String): Flowable<FlatUI> = getFlatRx(taskId, houseId, number)

    /** The house's flats with this number (the summary tables count them), each with its poll in the task. */
    fun getFlatsByQuery(taskId: Long, houseId: Long, number: String): Flowable<List<FlatUI>> =
        database.getVoterDao().observeFlats(houseId)
            .map { flats -> flats.filter { it.flat.number == number }.map { toFlatUI(taskId, it) } }

    fun watchFlatsForHouse(taskId: Long, houseId: Long): Flowable<List<FlatUI>> =
        database.getVoterDao().observeFlats(houseId).map { flats -> flats.map { toFlatUI(taskId, it) } }

    fun watchFlat(taskId: Long, houseId: Long): Flow<List<FlatUI>> =
        database.getVoterDao().observeFlatList(houseId).map { flats -> flats.map { toFlatUI(taskId, it) } }

    /** The summary table's row source for a location: its flats, each with its poll in the task. */
    fun getSummaryForLocation(taskId: Long, locationId: Long): Flowable<List<FlatUI>> = watchFlatsForHouse(taskId, locationId)

    /** One flat of the task by its local id, with its poll in the task, as stored when collected. */
    fun watchFlat(taskId: Long, localId: String): Flow<FlatUI> = flow {
        val dao = database.getVoterDao()
        val ext = dao.getFlatIds().asSequence().mapNotNull { dao.getFlatById(it) }
            .first { ChangesMapper.toFlat(it).localId == localId }
        emit(toFlatUI(taskId, ext))
    }

    /** Like watchFlat, and emits again when a flat's poll in the task changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun watchFlatsForHouseCheck(taskId: Long, houseId: Long): Flow<List<FlatUI>> =
        database.getVoterDao().observeFlatList(houseId).flatMapLatest { flats ->
            database.getVoterDao().observeFlatPollsByIds(taskId, flats.map { it.flat.id })
                .map { flats.map { toFlatUI(taskId, it) } }
        }

    /**
     * The voters living in flat [flatName] of house [houseId] (their changes applied), each with its
     * poll of the task; emits again when the house's voters change.
     */
    fun watchVoterListForFlat(taskId: Long, houseId: Long, flatName: String): Flow<List<VoterUI>> = callbackFlow {
        val voters = database.getFlatDao().getVotersByHouse(houseId).switchMap { stored ->
            val merged = stored.map { it.merged }.filter { it.flat == flatName }
            getVoterPollsRx(taskId, merged.map { it.id }).map { polls ->
                val byVoter = polls.map { ModelMappers.toVoterPoll(it) }.associateBy { it.voterId }
                merged.map { it.toVoterUI(byVoter[it.id]) }
            }
        }
        val subscription = voters.subscribe({ trySend(it) }, { close(it) }, { close() })
        awaitClose { subscription.dispose() }
    }

    /** A flat added on the device: stored with a local id and kept as a change to upload. */
    fun addVoterRecord(taskId: Long, locationId: Long, name: String): Completable = Completable.fromAction {
        val localId = UUID.randomUUID().toString()
        val dao = database.getVoterDao()
        val id = dao.insertFlat(Flat(0L, localId, null, name, locationId))
        dao.insertFlatChanges(FlatChanges(id, localId, null, name, locationId))
    }

    /** Stores the flat's poll changes in the task as FlatPollChangesSaver does (merged into stored ones, else inserted). */
    fun saveFlatPollChanges(taskId: Long, flatId: Long, changes: FlatPollChanges): Completable {
        changes.taskId = taskId
        return Completable.create(FlatPollUploadSubscriber(flatId, changes, this, false, taskId))
    }

    /** The callers' name of saveFlatPollChanges; the changes are stored either way. */
    fun persistFlatPoll(taskId: Long, flatId: Long, changes: FlatPollChanges, forceDirty: Boolean = false): Completable =
        saveFlatPollChanges(taskId, flatId, changes)

    /** The database, as the dispatchers reach the DAOs through it. */
    val taskDao: AppDatabase get() = database

    /** Runs before the task's flat poll changes are saved: clears its voter polls, as the poll screens do. */
    fun prepareChanges(taskId: Long): Completable = deleteVoterPolls(taskId)

    /** Stores each flat poll change of the task (forceSync keeps the change even when it holds no answer). */
    fun saveChanges(taskId: Long, forceSync: Boolean, changes: List<FlatPollChanges>): Completable =
        Completable.concat(changes.filter { forceSync || it.answers.isNotEmpty() }
            .map { saveFlatPollChanges(taskId, it.flatId, it) })

    /** The calendar's name of persistFlatPoll. */
    fun updatePoll(taskId: Long, flatId: Long, changes: FlatPollChanges, forceDirty: Boolean = false): Completable =
        saveFlatPollChanges(taskId, flatId, changes)

    /** Deletes the voter (its id as text) with its poll of the task. */
    fun deleteVoter(taskId: Long, pollId: Long, voterId: String) {
        val dao = database.getFlatDao()
        val id = voterId.toLong()
        dao.getAllVoterPolls().filter { it.voterPoll.voterId == id && it.voterPoll.taskId == taskId }
            .forEach { dao.deleteVoterPoll(it.voterPoll) }
        dao.deleteVotersByIds(listOf(id))
    }

    /** Deletes the task's voter polls (the poll screens do it before they save). */
    fun deleteVoterPolls(taskId: Long): Completable = Completable.fromAction {
        val dao = database.getFlatDao()
        dao.getAllVoterPolls().filter { it.voterPoll.taskId == taskId }.forEach { dao.deleteVoterPoll(it.voterPoll) }
    }

    fun saveVoterPollChanges(taskId: Long, voterId: Long, changes: VoterPollChanges): Completable = Completable.fromAction {
        changes.taskId = taskId
        changes.voterId = voterId
        database.getFlatDao().insertVoterPollChange(changes)
    }

    fun saveVoterChanges(changes: VoterChanges, isModified: Boolean): Completable = Completable.fromAction {
        database.getFlatDao().upsertVoterChanges(changes)
    }

    /**
     * Stores the voter (a new one gets its row id) and gives the voter's id with the id of its poll in
     * the task (0 when it has none), the pair VoterCreator emits and the card's save steps read.
     */
    fun saveVoterPoll(taskId: Long, voter: Voter, isNew: Boolean): Single<Pair<Long, Long>> = Single.fromCallable {
        val dao = database.getFlatDao()
        val id = if (isNew) dao.insertVoter(voter) else {
            dao.updateVoter(voter)
            voter.id
        }
        id to (dao.getVoterPoll(taskId, id)?.voterPoll?.id ?: 0L)
    }

    private fun toFlatUI(taskId: Long, ext: FlatExt): FlatUI {
        val flat = ChangesMapper.toFlat(ext)
        val poll = database.getVoterDao().getFlatPoll(taskId, flat.id)
        val answers = poll?.let { ChangesMapper.applyFlatPollChanges(it) }
        return FlatUI(
            flat.id, flat.localId ?: "", answers?.id ?: 0L, taskId, flat.createdBy, answers?.contactedBy,
            flat.number, flat.locationId, ext.changes != null, answers?.answers ?: emptyList()
        )
    }

    companion object
}
