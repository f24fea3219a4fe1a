/*
 * Reports whether a flat has a real answer for a column: some answer with the column's id whose
 * value is non-null and is none of three excluded strings. One such answer is enough.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import strings.StringDecoder

class FlatAnswerMatcher : (FlatUI, ColumnStructure) -> Boolean {

	override fun invoke(ui: FlatUI, structure: ColumnStructure): Boolean {
		for (answer in ui.answers) {
			if (answer.id == structure.id) {
				if (answer.value != StringDecoder.decode(-1377983102643151L)) {
					if (answer.value != StringDecoder.decode(-1377987397610447L)) {
						if (answer.value != null) {
							if (answer.value != StringDecoder.decode(-1377995987545039L)) {
								return true
							}
						}
					}
				}
			}
		}
		return false
	}
}
