/*
 * Describes a location node for display as a survey subject. It passes id, taskId and answers to
 * BaseSurveySubject and overrides them as mutable properties. It adds a poll id, an optional
 * creator and a location type, and a factory builds placeholder instances.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Answer
import strings.StringDecoder
import text.StringBuilderAppends

@Keep
data class LocationNodeUI(
    override var id: Long,
    var pollId: Long,
    override var taskId: Long,
    var createdBy: Long?,
    var type: Location.Type,
    override var answers: List<Answer>
) : BaseSurveySubject(id, taskId, answers) {
    override fun toString(): String = buildString {
        append(StringDecoder.decode(-213497209613263L))
        append(id)
        append(StringDecoder.decode(-213578813991887L))
        append(pollId)
        append(StringDecoder.decode(-213621763664847L))
        append(taskId)
        append(StringDecoder.decode(-213664713337807L))
        StringBuilderAppends.appendLongText(this, createdBy, -213720547912655L)
        append(type)
        append(StringDecoder.decode(-213754907651023L))
        append(answers)
        append(')')
    }

    companion object {
        fun emptyInstance(taskId: Long): LocationNodeUI {
            // Builds a placeholder with ids of zero, no creator, type HOUSE and no answers,
            // keeping only the given taskId.
            return LocationNodeUI(0L, 0L, taskId, null, Location.Type.HOUSE, emptyList())
        }
    }
}
