/*
 * Trims the edited first name, sets it on the current voter and records it in offlineChanges when
 * that is non-null.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter

internal class FirstNameChanged(private val fragment: VoterFragment) : (String) -> Unit {
	override fun invoke(s: String) {
		fragment.viewModel.currentVoter().firstName = s.trim()
		fragment.viewModel.offlineChanges?.set(Voter::firstName, s.trim())
		
	}
}
