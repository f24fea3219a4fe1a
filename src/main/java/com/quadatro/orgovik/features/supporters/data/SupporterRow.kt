/*
 * Holds one table row of supporter entries, with value equality over id, name and cells.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterEntry
import strings.StringDecoder

class SupporterRow(
    var id: Long,
    var name: String,
    var cells: MutableList<SupporterEntry>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is SupporterRow) && id == other.id && name == other.name && cells == other.cells
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with a factor of 31, matching equals. For example,
        // hashes 1, 2 and 3 give 31*(31*1+2)+3 = 1026.
        return 31 * (31 * id.hashCode() + name.hashCode()) + cells.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder(StringDecoder.decode(-1183867760733135L)).apply {
            append(id).append(StringDecoder.decode(-1183936480209871L))
            append(name).append(StringDecoder.decode(-1183970839948239L))
        }
        return sb.append(cells).append(')').toString()
    }
}
