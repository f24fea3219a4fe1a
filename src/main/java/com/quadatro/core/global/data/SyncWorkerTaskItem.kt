/*
 * Represents one sync task as a list entry: its type plus mutable flows for state and progress
 * that can change while the item stays put. The diff id is the type's enum name, so each type
 * should appear once per list.
 */
package com.quadatro.core.global.data

import com.quadatro.core.system.base.baseAdapter.DiffItem
import kotlinx.coroutines.flow.MutableStateFlow
import strings.StringDecoder

class SyncWorkerTaskItem(
    val type: SyncWorkerTaskType,
    val state: MutableStateFlow<SyncWorkerTaskState>,
    val progress: MutableStateFlow<Float>
): DiffItem {
    override val listId: String
        get() = type.name

    /**
     * Compares the flow objects rather than their current .value, so emitting into shared flows
     * leaves equality unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncWorkerTaskItem) return false

        if (type != other.type) return false
        if (state != other.state) return false
        if (progress != other.progress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + progress.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(-287997712329679L) + type +
            StringDecoder.decode(-288087906642895L) + state +
            StringDecoder.decode(-288126561348559L) + progress + ")"
    }

    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        return null
    }

}
