/*
 * Turns a column into an integer code chosen by its type, and by field for predefined columns;
 * null types and unlisted predefined fields fall back to 997. The outer when is an expression with
 * a null branch, so a new Type constant won't compile until it gets a code here.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.ColumnStructure

class ColumnTypeCodeMapper : (ColumnStructure) -> Int {
	override fun invoke(structure: ColumnStructure): Int {
		return when (structure.type) {
			// STRING is the only type that checks the tag: a CREATE_MEMBER tag gives 15, any other
			// tag gives 2.
			ColumnStructure.Type.STRING -> if (structure.tag == ColumnStructure.Tags.CREATE_MEMBER) 15 else 2
			ColumnStructure.Type.LONGTEXT -> 3
			ColumnStructure.Type.URL -> 4
			ColumnStructure.Type.NUMBER -> 5
			ColumnStructure.Type.PERCENT -> 6
			ColumnStructure.Type.DATE -> 7
			ColumnStructure.Type.GEOPOINT -> 8
			ColumnStructure.Type.INSTANT -> 9
			ColumnStructure.Type.FILES -> 10
			ColumnStructure.Type.SELECT -> 11
			ColumnStructure.Type.MULTISELECT -> 12
			ColumnStructure.Type.MEMBER -> 19
			ColumnStructure.Type.AUDIO -> 13
			ColumnStructure.Type.PREDEFINED -> when (structure.predefinedField) {
				// Predefined fields reuse plain-type codes: age gets NUMBER's 5, name and phone
				// fields get STRING's 2, and the three selection fields get SELECT's 11.
				ColumnStructure.PredefinedField.age -> 5
				ColumnStructure.PredefinedField.phone -> 2
				ColumnStructure.PredefinedField.lastName -> 2
				ColumnStructure.PredefinedField.firstName -> 2
				ColumnStructure.PredefinedField.middleName -> 2
				ColumnStructure.PredefinedField.electionParticipationProbability -> 20
				ColumnStructure.PredefinedField.ourCandidateCommitment -> 20
				ColumnStructure.PredefinedField.loyalty -> 11
				ColumnStructure.PredefinedField.votingMode -> 11
				ColumnStructure.PredefinedField.activity -> 11
				ColumnStructure.PredefinedField.expectedArrivalTime -> 9
				else -> 997
			}
			ColumnStructure.Type.GEOPOINTS_AND_INSTANTS -> 14
			ColumnStructure.Type.GEOPOINT_MANUALLY -> 16
			ColumnStructure.Type.MEMBER_REQUEST -> 17
			ColumnStructure.Type.INTEGER -> 20
			ColumnStructure.Type.VOID -> 22
			null -> 997
		}
	}
}
