/*
 * Backs a reporting table for one flat. It watches the flat's voters from the repository, picks a
 * primary voter and marks every voter with primary, full-poll and true-primary flags from two mode
 * flows. The lazy flows chain from allVoters, so primaryVoter is set for each emitted list before
 * the combine reads it. taskId, task, flatRoundId and regionCode must be set before allVoters is
 * first read, because the lazy block reads them only once. It also reads two JSON records from
 * SharedPreferences and writes a leave-apartment time into the flat's poll.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import crash.CrashReporter
import com.google.gson.Gson
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.features.reportingtable.domain.SummaryTableInteractor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import com.quadatro.core.data.mapper.applyChanges
import strings.StringDecoder
import com.quadatro.orgovik.features.reportingtable.domain.collectAndTrace
import com.quadatro.orgovik.features.reportingtable.domain.fullPoll
import com.quadatro.orgovik.features.reportingtable.domain.primary
import com.quadatro.orgovik.features.reportingtable.domain.truePrimary
import com.quadatro.orgovik.features.reportingtable.domain.applyChanges
import com.quadatro.orgovik.features.reportingtable.domain.watchVoterListForFlat

class TableViewModel(
    val dataRepository: DataRepository,
    val summaryTableInteractor: SummaryTableInteractor,
    val preferences: SharedPreferences
) : ViewModel() {

    var taskId: Long = 0L
    var task: FullTask? = null
    /**
     * Key of the flat watched in setLeaveApartmentTimestamp; flatId below is the flat the poll is
     * written to.
     */
    var apartmentCode = StringDecoder.decode(-1920257083501519L)
    var flatId: Long = 0L
    /**
     * Passed with taskId and regionCode to watchVoterListForFlat when allVoters is first built.
     */
    var flatRoundId: Long = 0L
    var regionCode = StringDecoder.decode(-1920265673436111L)

    /**
     * With these starting values (primary false, full true) btnState falls to its else branch,
     * SHOW_ALL_FILLED.
     */
    val fullModeFlow = MutableStateFlow(true)
    val primaryModeFlow = MutableStateFlow(false)

    var isLoading = false
    var loadedCount = 0
    /**
     * Set as a side effect of each allVoters emission; it is null when no voter has a non-empty
     * answer to a timestamp column.
     */
    var primaryVoter: VoterUI? = null

    /**
     * Built on first access and shared in viewModelScope with a replay of one, so every collector
     * sees the latest list, and upstream starts with the first collector.
     */
    val allVoters by lazy {
        // Timestamp columns are the member columns whose number is in AppConfig.timestamps; only
        // their ids decide the primary voter.
        val firstQs = task?.memberColumns.orEmpty()
            .filter { AppConfig.timestamps.contains(it.number) }

        val primaryAnswerStructure = task?.memberColumns.orEmpty()
            .find { it.name.contains(StringDecoder.decode(-1919569888734159L)) }

        val timestampQuestionIds = firstQs
            .map { it.id }

        dataRepository.watchVoterListForFlat(taskId, flatRoundId, regionCode)
            .mapLatest { voters ->
                // The primary voter is the first one with any of the first questions answered
                primaryVoter = voters.firstOrNull {
                    // Null and empty values count as unanswered. For voters [A, B], where only B
                    // has a non-empty timestamp answer, primaryVoter becomes B.
                    it.answers
                        .filter { answer -> timestampQuestionIds.contains(answer.id) }
                        .any { answer -> !answer.value.isNullOrEmpty() }
                }

                voters
            }
            .flowOn(Dispatchers.Default)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)
    }

    /**
     * Emits again whenever the voter list or either mode changes. onEach returns the same list, so
     * the VoterUI objects replayed by allVoters are changed in place.
     */
    val allVotersPrimarySecondaryMapped by lazy {
        combine(
            allVoters,
            primaryModeFlow,
            fullModeFlow
        ) { voters, primary, full ->
            return@combine voters
                .onEach {
                    val isPrimaryVoter = (it.id == primaryVoter?.id)

                    it.primary = isPrimaryVoter || !full
                    // && binds before ||. With full false, every voter gets primary and fullPoll.
                    // With full and primary true, only the primary voter gets both. With full true
                    // and primary false, the primary voter gets primary but not fullPoll.
                    it.fullPoll = isPrimaryVoter && primary || !full
                    it.truePrimary = isPrimaryVoter
                }
        }
            .flowOn(Dispatchers.Default)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)
    }

    /**
     * True only when the list is non-empty and at least one voter has a non-empty timestamp answer
     * or a non-empty answer in the column found by name.
     */
    val allFilledBtnEnabled by lazy {
        allVoters
            .mapLatest { voters ->
                val timestampColumns = task?.memberColumns.orEmpty()
                    .filter { AppConfig.timestamps.contains(it.number) }

                val zersColumn = task?.memberColumns.orEmpty()
                    .find { it.name.contains(StringDecoder.decode(-1918612111027151L)) }

                val timestampQuestionIds = timestampColumns
                    .map { it.id }

                // An empty list gives false without checking columns.
                return@mapLatest voters.isNotEmpty() && voters.any {
                    val answers = it.answers.filter { ans -> timestampQuestionIds.contains(ans.id) }
                    val zersAnswer = it.answers.find { ans -> ans.id == zersColumn?.id }

                    answers.any { ans -> !ans.value.isNullOrEmpty() }
                            || !zersAnswer?.value.isNullOrEmpty()
                }
            }
            .flowOn(Dispatchers.Default)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)
    }

    /**
     * Primary mode alone gives SHOW_DISABLE_FULL_MODE and both modes give SHOW_ENABLE_FULL_MODE.
     * Neither mode, or full mode alone, gives SHOW_ALL_FILLED.
     */
    val btnState = combine(
        primaryModeFlow,
        fullModeFlow
    ) { primaryMode, fullMode ->

        return@combine when {
            !primaryMode && !fullMode -> VoterCustomBtnState.SHOW_ALL_FILLED
            primaryMode && !fullMode -> VoterCustomBtnState.SHOW_DISABLE_FULL_MODE
            primaryMode && fullMode -> VoterCustomBtnState.SHOW_ENABLE_FULL_MODE
            else -> VoterCustomBtnState.SHOW_ALL_FILLED
        }
    }.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /** The voters of the table with their primary/full-poll marks, as the table collects them. */
    val votersFlow get() = allVotersPrimarySecondaryMapped

    /** Where the introductory speech was already shown, as stored now. */
    fun currentIntroductorySpeechFirstEntryData(): IntroductorySpeechFirstEntryData = loadIntroductorySpeechFirstEntryData()

    /**
     * Parses the stored JSON with Gson. If Gson throws or yields null, an empty record is returned
     * instead. Failures other than cancellation are sent to CrashReporter before the fallback.
     */
    fun loadIntroductorySpeechFirstEntryData(): IntroductorySpeechFirstEntryData {
        return runCatching {
            val sharedPreferencesKey = StringDecoder.decode(-1920338687880143L)
            val json = preferences.getString(sharedPreferencesKey, StringDecoder.decode(-1920514781539279L))

            return@runCatching Gson().fromJson(json, IntroductorySpeechFirstEntryData::class.java)
        }.onFailure {
            if (it is CancellationException) return@onFailure

            CrashReporter.getInstance().recordException(it)
            it.printStackTrace()
        }.getOrNull() ?: IntroductorySpeechFirstEntryData(emptyList())
    }

    /**
     * Same read-and-fallback pattern as above, under its own key and with its own record type.
     */
    fun loadSomeFlatVoterPollIntroductorySpeechFirstEntryData(): SomeFlatVoterPollIntroductorySpeechFirstEntryData {
        return runCatching {
            val json = preferences.getString(
                StringDecoder.decode(-1920751004740559L), StringDecoder.decode(-1920905623563215L)
            )

            return@runCatching Gson().fromJson(
                json,
                SomeFlatVoterPollIntroductorySpeechFirstEntryData::class.java
            )
        }.onFailure {
            if (it is CancellationException) return@onFailure

            CrashReporter.getInstance().recordException(it)
            it.printStackTrace()
        }.getOrNull() ?: SomeFlatVoterPollIntroductorySpeechFirstEntryData(emptyList())
    }

    /**
     * Writes the current time as the flat's leave-apartment answer, at most once. onComplete is
     * passed as both the success and the failure handler, so the caller is told either way, also
     * when nothing is written.
     */
    fun setLeaveApartmentTimestamp(onComplete: () -> Unit) {
        viewModelScope.launch {
            // take(1) handles only the first flat emitted, so later changes to the flat do not
            // write again.
            dataRepository
                .watchFlat(taskId, apartmentCode)
                .take(1)
                .mapLatest { flat ->
                    val apartmentColumn = task?.apartmentColumns
                        ?.find {
                            // Only a hidden INSTANT column bound to the LEAVE_APARTMENT button
                            // qualifies; without one, nothing is persisted.
                            it.hidden == true
                                    && it.type == ColumnStructure.Type.INSTANT
                                    && it.button == ColumnStructure.ButtonTarget.LEAVE_APARTMENT
                        } ?: return@mapLatest

                    // The changes are built from the flat with applyChanges applied, and the
                    // answers checked below come from that result.
                    val flatPollChanges = ChangesMapper.toFlatPollChanges(
                        poll = flat.applyChanges()
                    )

                    var answerFound = false
                    val mappedAnswers = flatPollChanges.answers.toMutableList()

                    val leaveApartmentAnswer = mappedAnswers.find { it.id == apartmentColumn.id }
                    val newLeaveApartmentAnswer: Answer?

                    if (leaveApartmentAnswer != null) {
                        // An existing non-empty value keeps the first leave time, and the method
                        // returns without persisting.
                        if (!leaveApartmentAnswer.value.isNullOrEmpty()) {
                            return@mapLatest
                        }

                        answerFound = true
                        newLeaveApartmentAnswer = leaveApartmentAnswer
                        // The answer object is already in mappedAnswers, so changing its value
                        // updates the list too.
                        newLeaveApartmentAnswer.value = System.currentTimeMillis().toString()
                    } else {
                        newLeaveApartmentAnswer = null
                    }

                    // If the column has no answer yet, one is added. For example, a column with id
                    // 7 gets Answer(7, the current millis as a string).
                    if (!answerFound) {
                        mappedAnswers.add(
                            Answer(
                                apartmentColumn.id,
                                System.currentTimeMillis().toString()
                            )
                        )
                    }

                    // toMutableList made a copy, so the edited list must be assigned back before
                    // persisting.
                    flatPollChanges.answers = mappedAnswers

                    // blockingAwait holds the Default-dispatcher thread until the write completes,
                    // so the flow finishes, and onComplete runs, only after persisting. forceDirty
                    // is set to true.
                    dataRepository
                        .persistFlatPoll(
                            taskId,
                            flatId,
                            flatPollChanges,
                            forceDirty = true
                        )
                        .blockingAwait()
                }
                .flowOn(Dispatchers.Default)
                .collectAndTrace(
                    onFailure = { onComplete() },
                    onSuccess = { onComplete() }
                )
        }
    }
}
