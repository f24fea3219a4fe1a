/*
 * When its button becomes checked, sets the voter's mode to PARTICIPATES_IN_REMOTE_VOTING and
 * records it under initVoterCardRemoteKey in the view model's changes map.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.CompoundButton
import com.quadatro.core.data.model.surveySubjects.Voter

class RemoteVotingCheckListener(
    val fragment: VoterFragment
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Unchecking leaves votingMode unchanged. The changes map is also left alone when it is
        // null.
        if(isChecked){
            fragment.viewModel.voter.votingMode = Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING
            fragment.viewModel.changes?.set(
                initVoterCardRemoteKey,
                Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING
            )
        }
    }
}
