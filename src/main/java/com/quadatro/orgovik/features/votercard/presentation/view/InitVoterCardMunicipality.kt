/*
 * Saves municipality text to the UI state and the Voter model, turning blank text or a decoded
 * string into null, then recolours the municipality field.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.TextView
import com.quadatro.orgovik.R
import strings.StringDecoder

internal class InitVoterCardMunicipality(private val fragment: VoterFragment): (String) -> Unit
{
	override fun invoke(p: String)
	{
		fragment.viewModel.voterUi.municipality = if(p.isBlank() || p == StringDecoder.decode(-1876173539175375L)) null else p
		fragment.viewModel.model?.set(InitVoterCardMunicipalityName, if(p.isBlank() || p == StringDecoder.decode(-1876220783815631L)) null else p)
		// Empty text or the decoded string gets the secondary colour, while blank but non-empty
		// text such as " " keeps the primary colour.
		if(p.isEmpty() || p == StringDecoder.decode(-1876268028455887L)) fragment.view?.findViewById<TextView>(R.id.voterMunicipalityEt)?.setTextColor(fragment.secondaryTextColor)
		else fragment.view?.findViewById<TextView>(R.id.voterMunicipalityEt)?.setTextColor(fragment.primaryTextColor)
	}
}
