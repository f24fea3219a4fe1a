/*
 * Records which direction, if any, the task list sorts by for each of six columns, one SortType
 * per field. The task card view model keeps two of these as a pair, primary and secondary, and the
 * sort pager edits them in place, which is why the fields are mutable. equals and hashCode cover
 * all six fields; toString prints each field after a decoded label. Every companion factory builds
 * a new instance, so callers may change the result without affecting others.
 */
package com.quadatro.orgovik.features.tasklist.data

import strings.StringDecoder

import java.io.Serializable

data class SortState(
    var startDate: SortType,
    var endDate: SortType,
    var executor: SortType,
    var producer: SortType,
    var taskStatus: SortType,
    var taskID: SortType
) : Serializable {
    /**
     * Two states match only when all six directions match, whatever the instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortState) return false
        
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (executor != other.executor) return false
        if (producer != other.producer) return false
        if (taskStatus != other.taskStatus) return false
        if (taskID != other.taskID) return false
        
        return true
    }

    override fun hashCode(): Int {
        // The fields are non-null, so each hash is used as is; changing a field after the state is
        // used as a map key or set entry changes its hash.
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + executor.hashCode()
        result = 31 * result + producer.hashCode()
        result = 31 * result + taskStatus.hashCode()
        result = 31 * result + taskID.hashCode()
        return result
    }

    override fun toString(): String {
        // Label and value pairs follow declaration order, and the text is closed by ")".
        return StringDecoder.decode(-1728675772296143L) + startDate + StringDecoder.decode(-1728765966609359L) + endDate +
                StringDecoder.decode(-1728813211249615L) + executor + StringDecoder.decode(-1728864750857167L) + producer +
                StringDecoder.decode(-1728916290464719L) + taskStatus + StringDecoder.decode(-1728976420006863L) + taskID + ")"
    }

    companion object {
        /**
         * Sorts descending by startDate only; every other column is NONE.
         */
        fun defaultStartState() = SortState(SortType.DESC, SortType.NONE, SortType.NONE, SortType.NONE, SortType.NONE, SortType.NONE)
        /**
         * No column sorted; this is what the secondary sort starts from.
         */
        fun defaultEndState() = SortState(SortType.NONE, SortType.NONE, SortType.NONE, SortType.NONE, SortType.NONE, SortType.NONE)
        /**
         * Both halves are built fresh on each call, so first and second never share an object.
         */
        fun defaultPair() = defaultStartState() to defaultEndState()

        // The same defaults under the names their callers use: the primary (first) sort and the
        // secondary one, and the pair of both.
        fun default() = defaultStartState()
        fun defaultPrimary() = defaultStartState()
        fun defaultFirst() = defaultStartState()
        fun secondaryDefault() = defaultEndState()
        fun defaultSecondary() = defaultEndState()
        fun defaultSecond() = defaultEndState()
        fun defaultSorting() = defaultPair()
        fun defaultState() = defaultStartState()
    }
}
