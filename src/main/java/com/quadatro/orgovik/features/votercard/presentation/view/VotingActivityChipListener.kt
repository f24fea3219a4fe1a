/*
 * On click, toggles the chip and then sets the voter's activity from the chip's tag through
 * Voter.VoterActivity.toVotingActivityOrNull. The same value is stored under
 * initVoterCardActivityKey in the view model's changes map.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.view.View
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.uikit.multilineChips.MultilineChip

class VotingActivityChipListener(
    val chip: MultilineChip,
    val fragment: VoterFragment
): View.OnClickListener {
    override fun onClick(view: View?) {
        // The activity is set from the tag whether the toggle leaves the chip checked or
        // unchecked.
        chip.toggle()
        // A tag that is not a String is passed in as null.
        fragment.viewModel.voter.activity = Voter.VoterActivity.toVotingActivityOrNull(
            chip.tag as? String
        )
        fragment.viewModel.changes?.set(
            initVoterCardActivityKey,
            Voter.VoterActivity.toVotingActivityOrNull(
                chip.tag as? String
            )
        )
    }
}
