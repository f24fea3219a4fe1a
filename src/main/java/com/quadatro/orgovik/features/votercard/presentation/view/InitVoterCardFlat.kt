/*
 * Copies entered flat text into the UI state and the Voter model, storing blank input as null;
 * when the model is null only the UI state changes.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

internal class InitVoterCardFlat(private val fragment: VoterFragment): (String) -> Unit
{
	override fun invoke(p: String)
	{
		fragment.viewModel.voterUi.flat = if(p.isBlank()) null else p
		fragment.viewModel.model?.set(InitVoterCardFlatName, if(p.isBlank()) null else p)
	}
}
