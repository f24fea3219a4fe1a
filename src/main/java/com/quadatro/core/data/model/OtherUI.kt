/*
 * Represents an Other as a survey subject tied to one poll, and passes id, taskId and answers up
 * to BaseSurveySubject. The secondary constructor takes the entity id and creator from the Other,
 * and the poll id, task and answers from the OtherPoll.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Answer
import strings.StringDecoder

@Keep
data class OtherUI(
    override var id: Long,
    var pollId: Long,
    override var taskId: Long,
    var createdBy: Long?,
    override var answers: List<Answer>
) : BaseSurveySubject(id, taskId, answers) {
    /** The subject of an other entity in its poll: the poll's id, task and answers. */
    constructor(other: com.quadatro.core.data.model.surveySubjects.Other, poll: com.quadatro.core.data.model.surveySubjects.OtherPoll) :
        this(other.id, poll.id, poll.taskId, other.createdBy, poll.answers)

    override fun toString(): String {
        return StringDecoder.decode(-216245988682703L) + id + StringDecoder.decode(-216297528290255L) + pollId +
            StringDecoder.decode(-216340477963215L) + taskId + StringDecoder.decode(-216383427636175L) + createdBy +
            StringDecoder.decode(-216439262211023L) + answers + ")"
    }

    companion object {
        /**
         * Returns a placeholder for the given task, with zero ids, no creator and an empty answer
         * list.
         */
        fun emptyInstance(taskId: Long): OtherUI {
            return OtherUI(0L, 0L, taskId, null, emptyList())
        }
    }
}
