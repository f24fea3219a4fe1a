package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.Answer

/** Whether [column] is shown for [allAnswers] (its display conditions hold). */
fun isColumnConditionallyVisible(column: ColumnStructure, allAnswers: List<Answer>): Boolean =
    column.isColumnConditionallyVisible(allAnswers)

/** Whether [column] is asked for [answers]: its display conditions hold. */
fun isColumnAvailable(column: ColumnStructure, answers: List<Answer>): Boolean =
    column.isColumnConditionallyVisible(answers)
