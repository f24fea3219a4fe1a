/*
 * When the switch becomes checked, this sets the voter's voting mode to DID_NOT_SAY and records it
 * in the offline changes. Unchecking does nothing, so the stored mode is left as it is.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.CompoundButton
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Voter

class VotingModeCheckListener(val fragment: VoterFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val ui: VoterUI = fragment.viewModel.voter
            val mode = Voter.VotingMode.DID_NOT_SAY
            ui.votingMode = mode
            fragment.viewModel.offlineChanges?.set(Voter::votingMode, mode)
        }
    }
}
