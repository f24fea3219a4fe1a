package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.Answer

/** The flat poll card's name for validateEditConditions: whether the answers pass, and the failure text. */
fun validateAnswers(answers: List<Answer>, columns: List<ColumnStructure>): Pair<Boolean, String> =
    validateEditConditions(answers, columns)
