/*
 * Saves new street text to the UI state and the Voter model, turning blank text or a decoded
 * string into null. It then recolours the street field and enables or dims the street row to
 * match.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.orgovik.R
import strings.StringDecoder

internal class InitVoterCardStreet(private val fragment: VoterFragment): (String) -> Unit
{
	override fun invoke(p: String)
	{
		fragment.viewModel.voterUi.street = if(p.isBlank() || p == StringDecoder.decode(-1875640963230671L)) null else p
		fragment.viewModel.model?.set(InitVoterCardStreetName, if(p.isBlank() || p == StringDecoder.decode(-1875688207870927L)) null else p)
		// Empty text or the decoded string gets the secondary colour; anything else gets the
		// primary colour.
		if(p.isEmpty() || p == StringDecoder.decode(-1875735452511183L)) fragment.view?.findViewById<TextView>(R.id.voterStreetEt)?.setTextColor(fragment.secondaryTextColor)
		else fragment.view?.findViewById<TextView>(R.id.voterStreetEt)?.setTextColor(fragment.primaryTextColor)
		// The row stays enabled for the decoded string; only empty text disables it and halves its
		// alpha.
		if(p.isEmpty()) fragment.view?.findViewById<LinearLayout>(R.id.voterStreet)?.also {
			it.isEnabled = false
			it.alpha = 0.5F
		}
		else fragment.view?.findViewById<LinearLayout>(R.id.voterStreet)?.also {
			it.isEnabled = true
			it.alpha = 1F
		}
	}
}
