/*
 * Handles a Throwable by finding the social status progress bar in the fragment's view and passing
 * it twice to hideProgressBars; the error itself is not used.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.ProgressBar
import com.quadatro.core.system.dialogs.hideProgressBars

internal class SocialStatusErrorHandler(private val fragment: VoterFragment) : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		fragment.requireView()
				.findViewById<ProgressBar>(com.quadatro.orgovik.R.id.pbVoterSocialStatus)
				.let {
					hideProgressBars(-1878471346678735L, it, it) }
		
	}
}
