/*
 * Hides the social status progress bar and shows a popup anchored to the social status row, with
 * one checkable item per given status, checked when the current voter already holds that title.
 * Each click flips the item's check and adds or removes its title in the voter's socialStatuses,
 * going through a set so duplicates collapse. It then records the new list in offlineChanges and
 * rewrites the status text field with the joined titles.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.quadatro.core.data.model.SocialStatus
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

internal class SocialStatusMenuBuilder(private val fragment: VoterFragment) : (List<SocialStatus>) -> Unit {
	override fun invoke(list: List<SocialStatus>) {
		val ivSocialStatusProgress: ProgressBar = fragment.requireView().findViewById(R.id.pbVoterSocialStatus)
		ivSocialStatusProgress.hide()
		val popup: PopupMenu = PopupMenu(fragment.requireContext(), fragment.requireView().findViewById<LinearLayout>(R.id.voterSocialStatus))
		// Items from the menu resource are inflated first, and the statuses are appended after
		// them.
		popup.menuInflater.inflate(R.menu.table_state, popup.menu)
		list.forEach { item ->
			popup.menu.add(item.title).apply {
				isCheckable = true
				isChecked = fragment.viewModel.currentVoter().socialStatuses?.let {
					it.contains(item.title)
				} ?: false
			}
		}
		popup.setOnMenuItemClickListener {
			it.apply {
				isChecked = !isChecked
				if (isChecked) {
					// Example: with statuses [A], checking B gives [A, B]; with null statuses it
					// gives [B].
					fragment.viewModel.currentVoter().socialStatuses = fragment.viewModel.currentVoter().socialStatuses?.toMutableSet().also { set ->
						set?.add(title.toString()) }?.toList() ?: listOf(title.toString())
					fragment.viewModel.offlineChanges?.set(Voter::socialStatuses, fragment.viewModel.currentVoter().socialStatuses)
					
					
				} else {
					// Unchecking while socialStatuses is null leaves an empty list.
					fragment.viewModel.currentVoter().socialStatuses = fragment.viewModel.currentVoter().socialStatuses?.toMutableSet()
							.also { set -> set?.remove(title.toString()) }?.toList() ?: emptyList()
					fragment.viewModel.offlineChanges?.set(Voter::socialStatuses, fragment.viewModel.currentVoter().socialStatuses)
					
				}
				fragment.requireView().findViewById<TextView>(R.id.voterSocialStatusEt).text =
						(fragment.viewModel.currentVoter().socialStatuses ?: emptyList()).joinToString(strings.StringDecoder.decode(-1869894296988623L)) { it }
				
				setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
				actionView = View(fragment.context)
				setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
					override fun onMenuItemActionExpand(item: MenuItem): Boolean {
						return false
					}
					
					override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
						return false
					}
				})
			}.let { false }
		}
		
		popup.show()
	}
}
