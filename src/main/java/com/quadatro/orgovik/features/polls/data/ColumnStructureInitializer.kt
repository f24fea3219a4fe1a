/*
 * Fills in the choices or the validator for a column from its predefined field. It changes the
 * column passed in and returns that same instance. invoke, prepare and initializeStructure all end
 * up in the same code, so each gives the same result. Fields not listed here come back unchanged.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.Voter
import strings.StringDecoder

class ColumnStructureInitializer : (ColumnStructure) -> ColumnStructure {
	override fun invoke(structure: ColumnStructure): ColumnStructure {
		initializeStructure(structure)
		return structure
	}

	/** The data layer's name for initializeStructure. */
	fun prepare(structure: ColumnStructure): ColumnStructure = initializeStructure(structure)

	fun initializeStructure(structure: ColumnStructure): ColumnStructure {
		when (structure.predefinedField) {
			ColumnStructure.PredefinedField.loyalty -> {
				structure.availableSelection = listOf(
					StringDecoder.decode(-1378455549045711L),
					StringDecoder.decode(-1378498498718671L),
					StringDecoder.decode(-1378541448391631L),
					StringDecoder.decode(-1378605872901071L)
				)
			}
			ColumnStructure.PredefinedField.votingMode -> {
				// drop(1) leaves out the first enum constant in declaration order, so an enum of N
				// values offers N-1 choices; activity below does the same.
				structure.availableSelection = Voter.VotingMode.values().drop(1).map { it.text }
			}
			ColumnStructure.PredefinedField.activity -> {
				structure.availableSelection = Voter.VoterActivity.values().drop(1).map { it.text }
			}
			ColumnStructure.PredefinedField.electionParticipationProbability -> {
				// This validator matches the ourCandidateCommitment one below except for its first
				// number, which is 0 here and -100 there.
				structure.validator = ColumnStructure.Validator(
					ColumnStructure.Validator.TYPE_RANGE_VALIDATOR,
					null, null, null, 0, 100, 1
				)
			}
			ColumnStructure.PredefinedField.ourCandidateCommitment -> {
				structure.validator = ColumnStructure.Validator(
					ColumnStructure.Validator.TYPE_RANGE_VALIDATOR,
					null, null, null, -100, 100, 1
				)
			}
			else -> {
			}
		}
		return structure
	}
}
