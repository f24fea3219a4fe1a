package com.quadatro.orgovik.features.votercard.presentation.viewmodel

import androidx.lifecycle.ViewModel

import app.dispatch2.DispatchCallback

import com.quadatro.core.data.CallbackDispatcher
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.FlatExistsCheck
import com.quadatro.core.data.mapper.toFlatPollChanges
import com.quadatro.core.data.mapper.toVoterPollChanges
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.core.system.extensions.SwitchedCallback
import com.quadatro.orgovik.features.locations.domain.MultiActionHandler
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import app.locations.LocationHierarchyLoader

import mappers.toFlat
import mappers.toVoter
import common.toVoterPoll as toVoterInfo
import mappers.toVoterUI

import strings.StringDecoder

class VoterViewModel(
    val repository: DataRepository,
    val locationProvider: LocationHierarchyLoader
) : ViewModel() {

    /**
     * Zero means the voter has not been saved yet; saveIntermediate uses it to choose the
     * new-voter branch.
     */
    var voterId: Long = 0
    var voterListId: Long = 0
    var locationId: Long = 0

    var reportTable: ReportTableDto? = null
    var isOnline: Boolean = false

    var changes: VoterChanges? = null

    /**
     * Must be assigned before loadFlat, saveIntermediate or the companion helpers run; reading it
     * earlier throws.
     */
    lateinit var voter: VoterUI

    /** The voter being edited, as the card's listeners name it. */
    var voterUi: VoterUI
        get() = voter
        set(value) { voter = value }

    fun currentVoter(): VoterUI = voter

    /** The recorded changes, as the card's listeners name them. */
    var offlineChanges: VoterChanges?
        get() = changes
        set(value) { changes = value }

    var model: VoterChanges?
        get() = changes
        set(value) { changes = value }

    /*
     * The card sets these from its arguments under its own names: the task (the id every save
     * passes as the task id), the house (the location a voter without a house gets), the flat of
     * the report row, and the row itself.
     */
    var taskId: Long
        get() = voterId
        set(value) { voterId = value }
    var houseId: Long
        get() = locationId
        set(value) { locationId = value }
    var userId: Long
        get() = voterListId
        set(value) { voterListId = value }
    var tableRow: ReportTableDto?
        get() = reportTable
        set(value) { reportTable = value }

    /**
     * True when no voter was passed in, so a new one is entered: saveIntermediate then saves the
     * whole voter poll (its online branch) rather than only the recorded changes of a stored voter.
     */
    var isInputMode: Boolean
        get() = isOnline
        set(value) { isOnline = value }

    /** The house picked in the address pickers: the voter's location from then on. */
    var selectedHouseId: Long
        get() = locationId
        set(value) { locationId = value }

    /** True once the voter's changes hold anything. */
    val isDirty: Boolean
        get() = changes?.hasChanges() == true

    /** The children of one type under a location (the towns of a municipality, the streets of a town...). */
    fun loadChildLocations(parentId: Long, type: Location.Type): Single<List<Location>> =
        getLocationsByType(parentId, type)

    /** The location of a house by its id. */
    fun locationsLoaderPlaceholder(houseId: Long): Single<Location> =
        getLocations(houseId).map { it.first() }

    /** Saves the voter as saveIntermediate does (the card's save action names it so). */
    fun loadVoter(onSaved: (VoterUI) -> Unit = {}, isNew: Boolean): Completable =
        saveIntermediate(onSaved, isNew)

    fun getLocations(locationId: Long): Single<List<Location>> =
        locationProvider.locationsRepository.getLocations(listOf(locationId))

    fun getLocationsByType(locationId: Long, type: Location.Type): Single<List<Location>> =
        locationProvider.locationsRepository.getChildLocationsOfType(locationId, type)

    fun loadFlat(houseId: Long?): Completable {
        // Both voter.houseId and voter.flat must be non-null here, otherwise the !! throws before
        // any work is scheduled.
        val singleFlat = Single.create(FlatExistsCheck(repository, voter.houseId!!, voter.flat!!))
        return singleFlat.flatMapCompletable(MultiActionHandler(this, houseId, 3) as io.reactivex.functions.Function<Boolean, io.reactivex.CompletableSource>)
    }

    fun saveIntermediate(onSaved: (VoterUI) -> Unit = {}, isNew: Boolean): Completable {
        // In read-only mode nothing is written and the returned Completable finishes at once.
        return if (reportTable?.readonlyMode == true) {
            Completable.complete()
        } else {
            // Online saves the whole voter poll; offline only stores the recorded changes, so
            // changes must be non-null on that path.
            when (isOnline) {
                true -> when (voterId) {
                    0L -> {
                        val flatComp = loadFlat(null)
                        // apply changes the shared voter in place, so voter and newVoter are the
                        // same object.
                        val newVoter = voter.apply { this.isNew = 1 }
                        changes?.set(Voter::isNew, 1)
                        val saveVoter = repository.saveVoterPoll(voterId, newVoter.toVoter(), isNew)
                            .map(SwitchedCallback(onSaved, this))
                            .ignoreElement()
                        // The flat check finishes before the voter poll is saved, and the voter is
                        // saved only if that check succeeds.
                        return flatComp.andThen(saveVoter)
                    }
                    else -> {
                        val flatComp = loadFlat(voterId)
                        val newVoter = voter.apply { this.isNew = 1 }
                        changes?.set(Voter::isNew, 1)
                        val saveVoter = repository.saveVoterPoll(voterId, newVoter.toVoter(), false)
                            .flatMapCompletable(CallbackDispatcher(this, 7) as io.reactivex.functions.Function<Pair<Long, Long>, io.reactivex.CompletableSource>)
                        return flatComp.andThen(saveVoter).andThen(Completable.create(DispatchCallback(this, 6)))
                    }
                }
                false -> when (voterId) {
                    0L -> {
                        val flatComp = loadFlat(null)
                        val saveModifiedVoter = repository.saveVoterChanges(changes!!, true)
                        return flatComp.andThen(saveModifiedVoter)
                    }
                    else -> {
                        val flatComp = loadFlat(voterId)
                        val saveModifiedVoter = repository.saveVoterChanges(changes!!, true)
                        val updateVoterPoll = repository.saveVoterPollChanges(voterId, voter.id, voter.toVoterInfo().toVoterPollChanges())
                        val resultComp = flatComp.andThen(saveModifiedVoter).andThen(updateVoterPoll)
                        return resultComp.andThen(Completable.create(DispatchCallback(this, 6)))
                    }
                }
            }
        }
    }

    /** The task the voter's poll belongs to (the poll is kept per task and voter). */
    val pollId: Long get() = voterId

    /** The voter's poll as the card holds it now (answers and assessments). */
    fun pollState(): com.quadatro.core.data.model.surveySubjects.VoterPoll = voter.toVoterInfo()

    companion object {
        /** Takes [ui] as the card's voter, its edits recorded as changes (the card's voter stream runs it). */
        @JvmStatic
        fun prepareVoter(vm: VoterViewModel, ui: VoterUI) {
            mergeIntoVoter(vm, ui)
        }

        @JvmStatic
        fun mergeIntoVoter(model: VoterViewModel, voter: VoterUI): VoterUI {
            if (model.changes == null) {
                model.changes = VoterChanges.emptyInstance(voter.id, voter.localId)
            }
            // The merged voter replaces model.voter; the method still returns the voter it was
            // given.
            model.changes!!.autoMerge(voter.toVoter()).toVoterUI(voter.toVoterInfo()).let { mergedVoter ->
                model.voter = mergedVoter
                // A voter without a house falls back to the screen's locationId.
                model.voter.houseId = mergedVoter.houseId ?: model.locationId
                model.changes?.set(Voter::locationId, model.locationId)
            }
            return voter
        }

        /**
         * The last step of saving an existing voter: the card's questions flow follows the save, so
         * the step completes here.
         */
        @JvmStatic
        fun launchQuestionsFlow(model: VoterViewModel, emitter: CompletableEmitter) {
            emitter.onComplete()
        }

        @JvmStatic
        fun setFlatOpenned(model: VoterViewModel, emitter: CompletableEmitter) {
            // Voters marked unrelated never touch the flat poll.
            if (model.voter.unrelated) {
                emitter.onComplete()
                return
            }

            // A missing flat throws immediately instead of failing inside the stream.
            model.repository.getFlatUi(
                model.voterId, model.voter.houseId!!, model.voter.flat
                    ?: throw Exception(StringDecoder.decode(-1866381013740495L))
            )
                .toObservable()
                .take(1)
                .singleOrError()
                .applySchedulersSingle()
                .subscribeBy(onError = { emitter.onError(it) }, onSuccess = {
                    var answer: Answer? = it.answers.firstOrNull { _answer -> _answer.value == StringDecoder.decode(-1863408896371663L) }
                    if (answer == null)
                        answer = it.answers.firstOrNull { _answer -> _answer.value == StringDecoder.decode(-1863447551077327L) }
                    answer?.value = StringDecoder.decode(-1863486205782991L)
                    // The flat poll is saved in the background; the emitter completes without waiting for it.
                    model.repository.saveFlatPollChanges(model.voterId, it.id, it.toFlatPoll().toFlatPollChanges())
                        .applySchedulersCompletable()
                        .subscribeBy(onComplete = { emitter.onComplete() })
                    emitter.onComplete()
                })
        }

        @JvmStatic
        fun setIdAndNotify(l: (VoterUI) -> Unit, model: VoterViewModel, idPair: Pair<Long, Long>) {
            val voter = model.voter
            voter.id = idPair.first
            // The change record stores the id taken from idPair.
            model.changes?.set(Voter::id, idPair.first)
            l.invoke(voter)
        }
    }
}
