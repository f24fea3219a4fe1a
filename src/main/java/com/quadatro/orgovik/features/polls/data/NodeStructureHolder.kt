package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.ColumnStructure
import strings.StringDecoder

class NodeStructureHolder(@get:JvmName("structureValue") val structure: ColumnStructure, text: String = StringDecoder.decode(-1378103361727439L)) {

	var text: String = text
		@JvmName("textValue") get
		@JvmName("assignText") set

	/** The question's column and answer under the accessor names the binders call. */
	fun getStructure(): ColumnStructure = structure

	/** The question's title: its column's name (a card shows it above the question). */
	fun getTitle1(): String = structure.name
	fun getText(): String = text
	fun setText(value: String) {
		text = value
	}

	/**
	 * Starts as a no-op, and updateText never invokes it.
	 */
	var onResultChanged: () -> Unit = {}
		@JvmName("onResultChangedValue") get

	fun getOnResultChanged(): () -> Unit = onResultChanged

	fun updateText(value: String) {
		text = value
	}
}
