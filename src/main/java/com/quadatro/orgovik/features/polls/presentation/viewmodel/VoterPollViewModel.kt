/*
 * Holds one voter's answers in a poll task while they are edited and saved. `bindVoter` sets the
 * task id, a fresh change set and the house id, then pushes the voter into `subjectHolder`.
 * `observeTaskData` joins the task stream with the latest voter to rebuild the column list.
 * `onPredefinedResult` writes each answer both into the voter and into `pendingChanges`, then
 * re-emits the voter. `saveVoter` chains repository writes in a fixed order and, outside call
 * tasks, marks the voter's flat as opened; `bindVoter` must run before it, since `saveVoter`
 * dereferences state that `bindVoter` sets.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel

import android.annotation.SuppressLint
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.mapper.isoDateTimeFormat
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.ColumnStructureInitializer
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Date
import mapping.UiModelMapper

class VoterPollViewModel(
    private val dataRepository: DataRepository,
    private val mediaRepository: MediaRepository,
) : BasePollViewModel<VoterUI>(mediaRepository) {
    /**
     * Set only by `bindVoter` from the report; until then it is 0, so `observeTaskData` and
     * `getTaskTitle` would query task 0.
     */
    private var taskId = 0L
    /**
     * When true, `saveVoter` completes at once without writing anything; `isEditMode` reads its
     * negation.
     */
    var readOnly = false
    /**
     * Per-field change set, replaced by an empty one keyed by the voter's id and localId on every
     * `bindVoter`; `saveVoter` uses it with `!!`, so it must be bound first.
     */
    private var pendingChanges: VoterChanges? = null
    /**
     * Built lazily, on the first combined emission of `observeTaskData`.
     */
    val predefinedQuestionsMapper by lazy { ColumnStructureInitializer() }

    /**
     * The voter's columns of [task] as the poll shows them: DispatchingCallback picks, orders,
     * renumbers and sets them up with this initializer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ColumnStructureInitializer.initialize(task: FullTask, voter: VoterUI): List<ColumnStructure> =
        (com.quadatro.core.data.DispatchingCallback(this@VoterPollViewModel, 0).apply(task, voter)
            as Pair<List<ColumnStructure>, FullTask>).first

    /**
     * Clears the base model's media files before taking up a new voter, then resets the change set
     * and house id.
     */
    fun bindVoter(voter: VoterUI, report: ReportTableDto) {
        clearMediaFiles()
        // Throws if the report carries no task id.
        this.taskId = report.taskId!!
        pendingChanges = VoterChanges.emptyInstance(voter.id, voter.localId)
        // A null or 0 house id is replaced by the report's: a voter with 0 and a report with 17
        // ends with 17, while a voter with 5 keeps 5.
        if (voter.houseId != null) {
            if (voter.houseId == 0L) voter.houseId = report.houseId
        } else {
            voter.houseId = report.houseId
        }
        // This emission makes `observeTaskData` rebuild the columns for the new voter.
        subjectHolder.onNext(voter)
    }

    /**
     * `combineLatest` emits only after both the task and the voter have emitted once, then again
     * on each new value from either. `taskId` is read when this is called, so call it after
     * `bindVoter`.
     */
    fun observeTaskData(): Flowable<Pair<List<ColumnStructure>, FullTask>> {
        return Flowable.combineLatest(
            dataRepository.getFullTask(taskId),
            subjectHolder.toFlowable(BackpressureStrategy.LATEST),
            BiFunction { task: FullTask, voter: VoterUI ->
                predefinedQuestionsMapper.initialize(task, voter) to task
            }
        )
    }

    @SuppressLint("CheckResult")
    fun getTaskTitle(): Single<String> {
        // Takes the first emitted task and errors if the stream completes without one.
        return dataRepository.getFullTask(taskId).firstOrError().map(FullTask::title)
    }

    /**
     * Each branch mutates the voter held in `subjectHolder` in place, records the same value in
     * `pendingChanges` and re-emits the voter. Fields with no branch are ignored. Numeric fields
     * fall back to zero on unparsable text: age "abc" becomes 0, and probability "0.7" becomes
     * 0.7f.
     */
    fun onPredefinedResult(field: ColumnStructure, value: String) {
        when (field.predefinedField) {
            ColumnStructure.PredefinedField.activity -> {
                val voter = subjectHolder.value!!
                voter.activity = Voter.VoterActivity.toVotingActivityOrNull(value)
                pendingChanges?.set(Voter::activity, Voter.VoterActivity.toVotingActivityOrNull(value))
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.electionParticipationProbability -> {
                val voter = subjectHolder.value!!
                voter.electionParticipationProbability = value.toFloatOrNull() ?: 0.0f
                pendingChanges?.set(Voter::electionParticipationProbability, value.toFloatOrNull() ?: 0.0f)
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.loyalty -> {
                val voter = subjectHolder.value!!
                voter.loyalty = value
                pendingChanges?.set(Voter::loyalty, value)
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.votingMode -> {
                val voter = subjectHolder.value!!
                voter.votingMode = Voter.VotingMode.toVotingModeOrNull(value)
                pendingChanges?.set(Voter::votingMode, Voter.VotingMode.toVotingModeOrNull(value))
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.ourCandidateCommitment -> {
                val voter = subjectHolder.value!!
                voter.ourCandidateCommitment = value.toFloatOrNull() ?: 0.0f
                pendingChanges?.set(Voter::ourCandidateCommitment, value.toFloatOrNull() ?: 0.0f)
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.phone -> {
                val voter = subjectHolder.value!!
                voter.phone = value
                pendingChanges?.set(Voter::phone, value)
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.age -> {
                val voter = subjectHolder.value!!
                voter.age = value.toIntOrNull() ?: 0
                pendingChanges?.set(Voter::age, value.toIntOrNull() ?: 0)
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.expectedArrivalTime -> {
                val voter = subjectHolder.value!!
                // The value is read as epoch milliseconds; unparsable text becomes `Date(0)`
                // before it is formatted with `isoDateTimeFormat`.
                voter.expectedArrivalTime = isoDateTimeFormat.format(Date(value.toLongOrNull() ?: 0L))
                pendingChanges?.set(
                    Voter::expectedArrivalTime,
                    isoDateTimeFormat.format(Date(value.toLongOrNull() ?: 0L))
                )
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.lastName -> {
                val voter = subjectHolder.value!!
                voter.lastName = value
                pendingChanges?.set(Voter::lastName, value)
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.firstName -> {
                val voter = subjectHolder.value!!
                voter.firstName = value
                pendingChanges?.set(Voter::firstName, value)
                subjectHolder.onNext(voter)
            }

            ColumnStructure.PredefinedField.middleName -> {
                val voter = subjectHolder.value!!
                voter.middleName = value
                pendingChanges?.set(Voter::middleName, value)
                subjectHolder.onNext(voter)
            }

            else -> {}
        }
    }

    @SuppressLint("CheckResult")
    fun saveVoter(): Completable {
        // A read-only poll reports success without touching the repositories.
        if(readOnly) return Completable.complete()
        // Steps run in order: delete the task's voter polls, upload media, save field changes,
        // then save poll answers built from the current voter. Each step starts only after the
        // previous one completes, and an error stops the chain.
        return dataRepository.deleteVoterPolls(taskId)
            .andThen(mediaRepository.uploadAllFiles())
            .andThen(dataRepository.saveVoterChanges(pendingChanges!!, false))
            .andThen(
                subjectHolder.value!!.let { voter ->
                    dataRepository.saveVoterPollChanges(
                        taskId,
                        voter.id,
                        ChangesMapper.toVoterPollChanges(UiModelMapper.mapVoter(voter))
                    )
                }
            )
            .let {
                // Call tasks end here. Other task types append a `Completable` that runs
                // `setFlatOpenned` on subscription.
                if (task.type == TaskType.CALL_TASK) it
                else it.andThen(Completable.create { emitter ->
                    setFlatOpenned(emitter)
                })
            }
    }

    // Stores the selection in the first apartment column offering it, then completes the emitter.
    private fun setFlatOpenned(emitter: CompletableEmitter) {
        // Needs both `houseId` and `flat` set on the voter.
        val voter = subjectHolder.value!!
        // Uses only the first flat emitted for the task, house and flat number.
        dataRepository.getFlatUi(taskId, voter.houseId!!, voter.flat!!)
            .toObservable()
            .take(1)
            .singleOrError()
            .applySchedulersMaybe()
            .subscribe({ flat ->
                val status = task.apartmentColumns?.firstOrNull {
                    it.availableSelection?.contains(strings.StringDecoder.decode(-1393964675951567L)) == true
                } ?: return@subscribe emitter.onComplete()
                val openedValue = strings.StringDecoder.decode(-1394080640068559L)
                // Finds the flat's existing answer for that column; the result is -1 when there is
                // none.
                val index = flat.answers.indexOfFirst {
                    it.id == status.id
                }
                // A missing answer is appended to a copy of the list, which then replaces
                // `flat.answers`. An existing answer is overwritten in place.
                if (index == -1) {
                    val newAnswers = flat.answers.toMutableList()
                    newAnswers.add(Answer(status.id, openedValue))
                    flat.answers = newAnswers
                } else {
                    flat.answers[index].value = openedValue
                }
                // Success or failure of this save is forwarded to the outer emitter, so
                // `saveVoter` completes only after the flat is written.
                dataRepository
                    .saveFlatPollChanges(taskId, flat.id, ChangesMapper.toFlatPollChanges(UiModelMapper.mapFlat(flat)))
                    .applySchedulersCompletable()
                    .subscribe({ emitter.onComplete() }, { emitter.onError(it) })
            }, { emitter.onError(it) })
    }

    /** Whether the voter's answers can be edited (the poll is not read-only). */
    val isEditMode: Boolean
        get() = !readOnly

    companion object {
        /** Marks the voter's flat as opened, then completes [emitter]. */
        @JvmStatic
        fun onCompletableSubscribe(vm: VoterPollViewModel, emitter: CompletableEmitter) = vm.setFlatOpenned(emitter)
    }
}
