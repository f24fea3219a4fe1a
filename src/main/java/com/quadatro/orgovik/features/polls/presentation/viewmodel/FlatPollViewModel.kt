/*
 * Holds one flat's poll in a BehaviorSubject and writes it back through the data repository. Each
 * flat pushed into the subject sets hasChanges and then emits on updates. fetchFlat seeds the
 * subject from the repository, observeColumns re-emits the task's apartment columns for every new
 * flat, and saveFlat and saveAnswer store the flat after deleting the task's voter polls. Refresh
 * and picked-file signals from BasePollFragment run a forced saveAnswer on the IO dispatcher.
 * task, flatId and versionId are read when these calls run, so they must be set before fetching or
 * saving.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.ColumnStructureInitializer
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import strings.StringDecoder
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.flowable.FlowableJust
import io.reactivex.internal.operators.mixed.CompletableAndThenPublisher
import io.reactivex.internal.operators.single.SingleFromPublisher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class FlatPollViewModel(
    val dataRepository: DataRepository,
    private val mediaRepository: MediaRepository,
    val preferences: SharedPreferences,
) : BasePollViewModel<FlatUI>(mediaRepository) {
    /**
     * Picks the flat that fetchFlat loads for the task.
     */
    var flatId: Long = 0

    /**
     * The chain is subscribed once, at creation. Each onNext sets hasChanges before updates emits,
     * so listeners already see the flag set.
     */
    val flatSubjectInternal = io.reactivex.subjects.BehaviorSubject.create<FlatUI>().apply {
        doOnNext { hasChanges = true }
            .subscribeObservableAndTrace {
                updates.onNext(Unit)
            }
    }

    override fun getSubject() = flatSubjectInternal
    val flatSubject get() = flatSubjectInternal

    /**
     * Passed as the version to persistFlatPoll by both saveFlat and saveAnswer.
     */
    var versionId: Long = 0

    /** Whether the flat's changes are stored as changed even when nothing differs. */
    var forceSync: Boolean = false

    fun currentTask() = task

    /** Whether the flat's apartment question has an answer. */
    val apartmentAnswered = androidx.lifecycle.MutableLiveData<Boolean>()

    /** Set once the task is a canvassing one. */
    var canvassingModeEnabled: Boolean = false

    /** Whether the status columns are asked. */
    var statusColumnsVisible: Boolean = false

    /** Sets up the predefined questions' columns. */
    val columnPreparer: ColumnStructureInitializer
        get() = predefinedQuestionsMapper

    /** Sets the flat's fill value and stores it, as saveAnswer does (the dispatchers' name). */
    fun updateFlat(flat: FlatUI, force: Boolean): io.reactivex.Flowable<FlatUI> = saveAnswer(flat, force)

    /** Stores the flat's poll (the card's save when it is shown again). */
    fun saveAnswers(): io.reactivex.Completable = saveFlat()

    /** The settings the card's "don't show again" box writes to. */
    val prefs: SharedPreferences
        get() = preferences
    /**
     * When true, saveFlat completes at once and saveAnswer returns the flat unchanged, so nothing
     * is written.
     */
    var readOnly: Boolean = false
    /**
     * Set by every emission of the subject, including the one from fetchFlat. Nothing in this
     * class sets it back to false.
     */
    var hasChanges: Boolean = false

    /**
     * Sent to getFlatUi when the flat is fetched.
     */
    var languageCode: String = StringDecoder.decode(-1398487276514255L)

    val loadingState = MutableStateFlow(false)

    /**
     * Each refresh or picked-file signal takes the current flat, skipping the signal if there is
     * none, and blocks until the forced save emits. flowOn keeps that blocking wait off the main
     * thread.
     */
    init {
        viewModelScope.launch {
            merge(BasePollFragment.refreshSignal, BasePollFragment.pickedFiles)
                .map {
                    val flat = flatSubjectInternal.value ?: return@map Unit
                    saveAnswer(flat, true).blockingFirst()
                }
                .flowOn(Dispatchers.IO).collectAndTrace { }
        }
    }

    /**
     * Created on first use, by saveAnswer or columnPreparer.
     */
    val predefinedQuestionsMapper by lazy { ColumnStructureInitializer() }

    /** Clears the media files an earlier poll left, before this flat's poll loads. */
    fun load() = clearMediaFiles()

    /** Saves the flat's poll in the background; [onWritten] runs once it is stored. */
    @SuppressLint("CheckResult")
    fun onWriteAsync(onWritten: () -> Unit) {
        // There is no observeOn, so onWritten is not moved to the main thread. If the save fails,
        // the error is printed and onWritten does not run.
        saveFlat().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ onWritten() }, { error -> helpers.printError(-1518918159494095L, error) })
    }

    /**
     * take(1) makes the repository stream finite, so the Single can succeed. The loaded flat then
     * enters the subject and sets hasChanges.
     */
    fun fetchFlat(): io.reactivex.Single<FlatUI> {
        return SingleFromPublisher(
            dataRepository.getFlatUi(task.id, flatId, languageCode)
                .take(1L)
        ).doOnSuccess { flatSubjectInternal.onNext(it) }
    }

    /**
     * combineLatest waits for a flat in the subject. The flat value is discarded and only
     * re-triggers the emission; null apartmentColumns become an empty list.
     */
    fun observeColumns(): io.reactivex.Flowable<Pair<List<ColumnStructure>, FullTask>> {
        return io.reactivex.Flowable.combineLatest(
            dataRepository.getFullTask(task.id),
            flatSubjectInternal.toFlowable(BackpressureStrategy.LATEST)
        ) { fullTask: FullTask, _: FlatUI ->
            Pair(fullTask.apartmentColumns.orEmpty(), fullTask)
        }
    }

    @SuppressLint("CheckResult")
    fun saveFlat(): io.reactivex.Completable {
        if (readOnly) return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE

        // Deletes voter polls, uploads all files, then persists. The flat is read with !! when
        // this method is called, not when it is subscribed, so it throws if no flat has been
        // emitted yet.
        return dataRepository.deleteVoterPolls(task.id)
            .andThen(mediaRepository.uploadAllFiles())
            .andThen(
                dataRepository.persistFlatPoll(
                    task.id, versionId, ChangesMapper.toFlatPollChanges(
                        listOf(flatSubjectInternal.value!!)
                    )
                )
            )
    }

    /**
     * Sets the fill value on the column matched by its available selection and saves the flat,
     * unless the current value is one of the skipped values or, without [force], no other answer is filled.
     **/
    fun saveAnswer(flat: FlatUI, force: Boolean = false): io.reactivex.Flowable<FlatUI> {
        if (readOnly) return FlowableJust(flat)

        // Sorts columns by number and renumbers them in place from 1. For example, numbers 5, 2
        // and 9 become 2, 1 and 3.
        val columns = task.apartmentColumns?.sortedWith { first, second ->
            compareValues(first.number, second.number)
        }?.onEachIndexed { index, column ->
            column.number = index + 1L
        }?.map {
            predefinedQuestionsMapper.initializeStructure(it)
            it
        } ?: emptyList()

        val fillValue = StringDecoder.decode(-1400359882255311L)
        val skippedValues = listOf(
            StringDecoder.decode(-1400407126895567L),
            StringDecoder.decode(-1400523091012559L),
            StringDecoder.decode(-1400651940031439L),
        )
        // The target is the first column whose availableSelection contains both decoded options.
        // If no column matches, the flat is returned untouched.
        val targetColumn = columns.firstOrNull {
            it.availableSelection?.contains(StringDecoder.decode(-1400699184671695L)) == true
                    && it.availableSelection?.contains(StringDecoder.decode(-1400815148788687L)) == true
        } ?: return FlowableJust(flat)

        val currentValue = flat.answers.firstOrNull { answer ->
            answer.id == targetColumn.id
        }

        // If the flat has no answer for the target, currentValue is null and the skipped-value
        // check fails.
        val isValueImportant = skippedValues.contains(currentValue?.value)
        if (isValueImportant) return FlowableJust(flat)

        // When currentValue is null, its id is null, so every answer with a non-empty value counts
        // as another filled answer.
        val isOtherAnswerFilled = flat.answers.any {
            it.id != currentValue?.id && it.value.isNullOrEmpty().not()
        }
        // The init block always passes force = true, so this early return only applies to unforced
        // callers.
        if (isOtherAnswerFilled.not() && force.not())
            return FlowableJust(flat)

        // A missing answer is appended through a copied list; an existing one has its value
        // overwritten. Either way the flat is changed in place and not pushed back into the
        // subject.
        val answers = flat.answers.indexOfFirst { it.id == targetColumn.id }
        when {
            answers == -1 -> {
                val mutable = flat.answers.toMutableList()
                mutable.add(Answer(targetColumn.id, fillValue))
                flat.answers = mutable
            }

            else -> {
                flat.answers[answers].value = fillValue
            }
        }

        // Deletes voter polls, then persists, then emits the flat once. Unlike saveFlat, no media
        // is uploaded.
        return CompletableAndThenPublisher(
            CompletableAndThenCompletable(
                dataRepository.deleteVoterPolls(task.id),
                dataRepository.persistFlatPoll(
                    task.id,
                    versionId,
                    ChangesMapper.toFlatPollChanges(listOf(flat))
                )
            ),
            FlowableJust(flat)
        )
    }
}
