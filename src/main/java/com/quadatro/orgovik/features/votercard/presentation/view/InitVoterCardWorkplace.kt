/*
 * Stores workplace text in the UI state and the Voter model, saving blank input as null.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

internal class InitVoterCardWorkplace(private val fragment: VoterFragment): (String) -> Unit
{
	override fun invoke(p: String)
	{
		fragment.viewModel.voterUi.workplace = if(p.isBlank()) null else p
		fragment.viewModel.model?.set(InitVoterCardWorkplaceName, if(p.isBlank()) null else p)
	}
}
