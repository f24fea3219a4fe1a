/*
 * Holds a flat's survey record: server and local ids, poll, task, creator, contact, number, house,
 * a relative-changes flag and its answers, with id, taskId and answers also passed up to
 * BaseSurveySubject. emptyInstance gives a blank record for a task, copy duplicates one with its
 * own answers list, and equals, hashCode and toString cover all ten fields.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Answer
import strings.StringDecoder

@Keep
data class FlatUI(override var id: Long, var localId: String, var pollId: Long,
                      override var taskId: Long, var createdBy: Long?, var contactedBy: Long?, var number: String?,
                      var houseId: Long?, var hasRelativeChanges : Boolean = false, override var answers: List<Answer>) : BaseSurveySubject(id, taskId, answers) {

    companion object {
        /**
         * Gives a blank record tied to taskId, with ids and poll set to 0, nullable fields null,
         * the flag false, answers empty and localId from a decoded constant.
         */
        fun emptyInstance(taskId: Long) = FlatUI(0, StringDecoder.decode(-197081844607951L), 0, taskId, null, null, null,
                null, false , listOf())
    }

    /**
     * Builds a new instance from the current field values. answers.toList() gives the copy its own
     * list, but the Answer objects inside are shared, so a change to one Answer is seen through
     * both.
     */
    fun copy(): FlatUI {
        return FlatUI(
            id,
            localId,
            pollId,
            taskId,
            createdBy,
            contactedBy,
            number,
            houseId,
            hasRelativeChanges,
            answers.toList()
        )
    }

    /**
     * Compares all ten fields; answers are compared as lists, element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlatUI) return false

        if (this.id != other.id) return false
        if (this.localId != other.localId) return false
        if (this.pollId != other.pollId) return false
        if (this.taskId != other.taskId) return false
        if (this.createdBy != other.createdBy) return false
        if (this.contactedBy != other.contactedBy) return false
        if (this.number != other.number) return false
        if (this.houseId != other.houseId) return false
        if (this.hasRelativeChanges != other.hasRelativeChanges) return false
        if (this.answers != other.answers) return false

        return true
    }

    /**
     * Each step is 31 * result + next; nullable fields add 0 when null and the flag adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + localId.hashCode()
        result = 31 * result + pollId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (contactedBy?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (houseId?.hashCode() ?: 0)
        result = 31 * result + (if (hasRelativeChanges) 1 else 0)
        result = 31 * result + answers.hashCode()
        return result
    }

    /**
     * Interleaves decoded labels with all ten field values, ending with a parenthesis.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-197296592972751L))
            append(id)
            append(StringDecoder.decode(-197343837613007L))
            append(localId)
            append(StringDecoder.decode(-197391082253263L))
            append(pollId)
            append(StringDecoder.decode(-197434031926223L))
            append(taskId)
            append(StringDecoder.decode(-197476981599183L))
            append(createdBy)
            append(StringDecoder.decode(-197532816174031L))
            append(contactedBy)
            append(StringDecoder.decode(-197597240683471L))
            append(number)
            append(StringDecoder.decode(-197640190356431L))
            append(houseId)
            append(StringDecoder.decode(-197687434996687L))
            append(hasRelativeChanges)
            append(StringDecoder.decode(-197781924277199L))
            append(answers)
            append(")")
        }
    }
}
