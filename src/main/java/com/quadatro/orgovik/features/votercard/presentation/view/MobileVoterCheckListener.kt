/*
 * When its button becomes checked, sets the fragment's voter to MOBILE_VOTER and records the same
 * mode in the view model's changes map under initVoterCardMobileKey.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.CompoundButton
import com.quadatro.core.data.model.surveySubjects.Voter

class MobileVoterCheckListener(
    val fragment: VoterFragment
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Unchecking does nothing here, so votingMode keeps its value.
        if(isChecked){
            fragment.viewModel.voter.votingMode = Voter.VotingMode.MOBILE_VOTER
            fragment.viewModel.changes?.set(
                initVoterCardMobileKey,
                Voter.VotingMode.MOBILE_VOTER
            )
        }
    }
}
