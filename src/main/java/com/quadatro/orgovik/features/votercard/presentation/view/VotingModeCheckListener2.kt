/*
 * A check listener whose behavior is chosen by kind. With kind 0, target must be a VoterFragment,
 * and checking the button sets the voter's mode to VOTES_AT_HOME and records it in the changes
 * map. Any other kind treats target as a list of compound buttons and passes that list, the source
 * button and the new state to PolicyDebugDialog.setAllChecked.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.CompoundButton
import com.quadatro.core.data.model.surveySubjects.Voter
import com.test.viewtracker.policy.PolicyDebugDialog

class VotingModeCheckListener2(
    val target: Any,
    val kind: Int
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The casts are chosen by kind. A target of the wrong type throws ClassCastException. The
        // List cast checks only that target is a List, not the type of its elements.
        when(kind){
            0 -> {
                val fragment = target as VoterFragment
                if (isChecked) {
                    fragment.viewModel.voter.votingMode = Voter.VotingMode.VOTES_AT_HOME
                    fragment.viewModel.changes?.set(initVoterCardVotingModeKey, Voter.VotingMode.VOTES_AT_HOME)
                }
            }
            else -> PolicyDebugDialog.setAllChecked(target as List<CompoundButton>, buttonView, isChecked)
        }
    }
}
