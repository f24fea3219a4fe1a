/*
 * When its button becomes checked, sets the fragment's voter to VOTES_AT_UIK and records that mode
 * under initVoterCardUikKey in the view model's changes map.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.CompoundButton
import com.quadatro.core.data.model.surveySubjects.Voter

class UikVotingCheckListener(
    val fragment: VoterFragment
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Nothing is written when the button is unchecked.
        if(isChecked){
            fragment.viewModel.voter.votingMode = Voter.VotingMode.VOTES_AT_UIK
            fragment.viewModel.changes?.set(
                initVoterCardUikKey,
                Voter.VotingMode.VOTES_AT_UIK
            )
        }
    }
}
