/*
 * Wraps a flat for a diffing list adapter. Its list id is the flat's number. Equality and hash
 * come from the whole flat, and the payload is whether both answer lists are equal.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

class FlatListItem(val flat: FlatUI) : DiffItem {

	override val listId: String get() {
		return flat.number.toString()
	}

	override fun calculatePayload(other: DiffItem): Any {
		// The cast is unchecked, so the other item must also be a FlatListItem.
		return flat.answers == (other as FlatListItem).flat.answers
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FlatListItem) return false

		if (flat != other.flat) return false

		return true
	}

	override fun hashCode(): Int {
		return flat.hashCode()
	}

	override fun toString(): String {
		return StringDecoder.decode(-1378292340288463L) + flat + ")"
	}
}
