/*
 * Saves township text to the UI state and the Voter model, turning blank text or a decoded string
 * into null. It then styles the city field and the city row to match.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.orgovik.R
import strings.StringDecoder

internal class InitVoterCardTownship(private val fragment: VoterFragment): (String) -> Unit
{
	override fun invoke(p: String)
	{
		fragment.viewModel.voterUi.township = if(p.isBlank() || p == StringDecoder.decode(-1867192762559439L)) null else p
		fragment.viewModel.model?.set(InitVoterCardTownshipName, if(p.isBlank() || p == StringDecoder.decode(-1867240007199695L)) null else p)
		// Township text drives the voterCity views, where empty text or the decoded string gets
		// the secondary colour.
		if(p.isEmpty() || p == StringDecoder.decode(-1867287251839951L)) fragment.view?.findViewById<TextView>(R.id.voterCityEt)?.setTextColor(fragment.secondaryTextColor)
		else fragment.view?.findViewById<TextView>(R.id.voterCityEt)?.setTextColor(fragment.primaryTextColor)
		// Only empty text disables the city row at 0.5 alpha; any other text, for example " ",
		// enables it again at full alpha.
		if(p.isEmpty()) fragment.view?.findViewById<LinearLayout>(R.id.voterCity)?.also {
			it.isEnabled = false
			it.alpha = 0.5F
		}
		else fragment.view?.findViewById<LinearLayout>(R.id.voterCity)?.also {
			it.isEnabled = true
			it.alpha = 1F
		}
	}
}
