/*
 * Receives input-mask callbacks and, only when the mask reports the input as valid, stores a
 * regex-rewritten raw text as the current voter's phone and in offlineChanges.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter

class PhoneMaskListener(val fragment: VoterFragment) : com.redmadrobot.inputmask.MaskedTextChangedListener.ValueListener {
	override fun onTextChanged(isValid: Boolean, formattedText: String, rawText: String) {
		if (isValid) {
			// The pattern and its replacement come through StringDecoder, and offlineChanges gets
			// the same rewrite computed a second time; invalid input changes neither.
			fragment.viewModel.currentVoter().phone = strings.StringDecoder.decode(-1870229304437711L).toRegex().replace(rawText, strings.StringDecoder.decode(-1870263664176079L))
			fragment.viewModel.offlineChanges?.set(Voter::phone, strings.StringDecoder.decode(-1870267959143375L).toRegex().replace(rawText, strings.StringDecoder.decode(-1870302318881743L)))
			
		}
	}
}
