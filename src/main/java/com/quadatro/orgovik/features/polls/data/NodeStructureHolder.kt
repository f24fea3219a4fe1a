package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.ColumnStructure
import strings.StringDecoder

class NodeStructureHolder(val structure: ColumnStructure, text: String = StringDecoder.decode(-1378103361727439L)) {

	var text: String = text

	/**
	 * Starts as a no-op, and updateText never invokes it.
	 */
	var onResultChanged: () -> Unit = {}

	fun updateText(value: String) {
		text = value
	}
}
