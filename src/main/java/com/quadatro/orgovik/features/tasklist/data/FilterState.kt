/*
 * Describes the task list filter: a start and end time period, executor, producer, task status and
 * task type, where a null field leaves that criterion unset. It is Serializable and is also
 * restored from JSON in preferences by the task card view model. equals and hashCode both cover
 * all six fields, so two filters with the same criteria match whatever the instance. toString
 * lists every field after a decoded label.
 */
package com.quadatro.orgovik.features.tasklist.data

import com.quadatro.core.data.model.TaskType

import strings.StringDecoder

import java.io.Serializable

data class FilterState(
    var startPeriod: TimePeriod?,
    var endPeriod: TimePeriod?,
    var executor: String?,
    var producer: String?,
    var taskStatus: String?,
    var taskType: TaskType?
) : Serializable {
    /**
     * Fields are compared in declaration order, and a null matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterState) return false

        if (startPeriod != other.startPeriod) return false
        if (endPeriod != other.endPeriod) return false
        if (executor != other.executor) return false
        if (producer != other.producer) return false
        if (taskStatus != other.taskStatus) return false
        if (taskType != other.taskType) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier chain in which a null field adds 0. For example,
        // createEmpty hashes to 0, since every step is 31 * 0 + 0.
        var result = startPeriod?.hashCode() ?: 0
        result = 31 * result + (endPeriod?.hashCode() ?: 0)
        result = 31 * result + (executor?.hashCode() ?: 0)
        result = 31 * result + (producer?.hashCode() ?: 0)
        result = 31 * result + (taskStatus?.hashCode() ?: 0)
        result = 31 * result + (taskType?.hashCode() ?: 0)
        return result
    }

    /**
     * Each decoded label precedes its field, a null field prints as "null", and a closing
     * parenthesis ends the text.
     */
    override fun toString(): String =
        StringBuilder()
            .append(StringDecoder.decode(-1727112404200399L))
            .append(startPeriod)
            .append(StringDecoder.decode(-1727219778382799L))
            .append(endPeriod)
            .append(StringDecoder.decode(-1727275612957647L))
            .append(executor)
            .append(StringDecoder.decode(-1727327152565199L))
            .append(producer)
            .append(StringDecoder.decode(-1727378692172751L))
            .append(taskStatus)
            .append(StringDecoder.decode(-1727438821714895L))
            .append(taskType)
            .append(')')
            .toString()

    companion object {
        // Used by the task card view model when no saved filter is found.
        fun createEmpty() = FilterState(null, null, null, null, null, null)

        // The default filter sets no criterion: the same as createEmpty, under the names its
        // callers use.
        fun createDefault() = createEmpty()
        fun default() = createEmpty()
        fun defaultFilter() = createEmpty()
    }
}
