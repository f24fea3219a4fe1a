/*
 * Saves new house text to the UI state and the Voter model, with blank text stored as null. It
 * then recolours the house field and enables or dims its row; if the fragment has no view, the
 * styling is skipped.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.orgovik.R
import strings.StringDecoder

internal class InitVoterCardHouse(private val fragment: VoterFragment): (String) -> Unit
{
	override fun invoke(p: String)
	{
		fragment.viewModel.voterUi.house = if(p.isBlank()) null else p
		fragment.viewModel.model?.set(InitVoterCardHouseName, if(p.isBlank()) null else p)
		// Empty text or a decoded string gets the secondary colour, yet that string is still
		// stored as entered.
		if(p.isEmpty() || p == StringDecoder.decode(-1870675981036495L)) fragment.view?.findViewById<TextView>(R.id.voterHouseEt)?.setTextColor(fragment.secondaryTextColor)
		else fragment.view?.findViewById<TextView>(R.id.voterHouseEt)?.setTextColor(fragment.primaryTextColor)
		// Only empty text disables the row at 0.5 alpha; text such as " " keeps it enabled
		// although null is stored.
		if(p.isEmpty()) fragment.view?.findViewById<LinearLayout>(R.id.voterHouse)?.also {
			it.isEnabled = false
			it.alpha = 0.5F
		}
		else fragment.view?.findViewById<LinearLayout>(R.id.voterHouse)?.also {
			it.isEnabled = true
			it.alpha = 1F
		}
	}
}
