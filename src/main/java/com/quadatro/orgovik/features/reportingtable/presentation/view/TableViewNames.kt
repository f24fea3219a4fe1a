package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.orgovik.features.polls.data.isColumnConditionallyVisible
import com.quadatro.orgovik.features.reportingtable.presentation.viewmodel.TableViewModel
import kotlinx.coroutines.flow.SharedFlow

/** The table's voters flow, under the getter name the fill-button handler calls. */
internal fun TableViewModel.getAllVoters(): SharedFlow<List<VoterUI>> = allVoters

/** What the shared flow holds now (its replayed values). */
internal fun <T> SharedFlow<T>.data(): List<T> = replayCache

/** Whether the column shows for these answers (the polls' rule, called with the column first). */
internal fun isColumnConditionallyVisible(column: ColumnStructure, answers: List<Answer>): Boolean =
    column.isColumnConditionallyVisible(answers)
