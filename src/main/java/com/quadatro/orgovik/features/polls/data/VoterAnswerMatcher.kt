/*
 * Reports whether a voter has a counted answer for a column. It uses FlatAnswerMatcher's rule,
 * with one more excluded value for voting mode and activity.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import strings.StringDecoder

class VoterAnswerMatcher : (VoterUI, ColumnStructure) -> Boolean {
	override fun invoke(ui: VoterUI, structure: ColumnStructure): Boolean {
		for (answer in ui.answers) {
			if (answer.id == structure.id) {
				if (answer.value != StringDecoder.decode(-1379172808584143L)) {
					if (answer.value != StringDecoder.decode(-1379177103551439L)) {
						if (answer.value != null) {
							// For voting mode and activity one particular value does not count as an answer
							return if (structure.predefinedField !in listOf(ColumnStructure.PredefinedField.votingMode, ColumnStructure.PredefinedField.activity) ||
								answer.value != StringDecoder.decode(-1379185693486031L)
							) true else continue
						}
					}
				}
			}
		}
		return false
	}
}
