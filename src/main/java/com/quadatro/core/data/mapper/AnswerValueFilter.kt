/*
 * Accepts an Answer only when the given mapper turns its value into an empty string.
 */
package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.surveySubjects.Answer
import java.util.function.Predicate

class AnswerValueFilter(private val transform: ValueToStringMapper, private val kind: Int): Predicate<Answer> {
    override fun test(answer: Answer): Boolean {
        return transform.invoke(answer.value).isEmpty()
    }
}
