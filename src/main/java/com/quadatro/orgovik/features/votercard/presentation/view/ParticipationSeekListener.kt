/*
 * Mirrors a seek bar's participation percentage into the fragment's view model: each change sets
 * the voter's probability, records it in the offline change map when that map exists, and updates
 * the percent label. The fragment's isFirstRun flag gates the mobility chip sync. The first change
 * made while the flag is false skips the chips and sets the flag, so later changes, such as a user
 * drag, move the chip.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.SeekBar
import android.widget.TextView
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.uikit.multilineChips.MultilineChip
import com.quadatro.uikit.multilineChips.MultilineChipGroup
import strings.StringDecoder

class ParticipationSeekListener(val progressLabel: TextView, isOffline: Boolean, val fragment: VoterFragment): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {


        // Stored as a float, so progress 30 becomes 30.0f both here and in the offline change map.
        fragment.viewModel.voter.electionParticipationProbability = progress.toFloat()
        fragment.viewModel.offlineChanges?.set(VoterUI::electionParticipationProbability, progress.toFloat())

        // Keep the mobility chip in line with the chosen probability
        if(fragment.isFirstRun){
            // Exactly 50 matches neither branch, so the chip selection stays as it was.
            if(progress < 50){
                fragment.view?.findViewById<MultilineChipGroup>(R.id.voterMobilityChips)?.
                findViewWithTag<MultilineChip>(StringDecoder.decode(-1887997584141263L))?.id?.let {
                    // Checking only when the id differs avoids re-checking a chip that is already
                    // selected.
                    if(fragment.view?.findViewById<MultilineChipGroup>(R.id.voterMobilityChips)?.checkedChipId != it){
                        fragment.view?.findViewById<MultilineChipGroup>(R.id.voterMobilityChips)?.check(it)
                    }
                }
            }else if(progress > 50){
                fragment.view?.findViewById<MultilineChipGroup>(R.id.voterMobilityChips)?.
                findViewWithTag<MultilineChip>(StringDecoder.decode(-1888087778454479L))?.id?.let {
                    if(fragment.view?.findViewById<MultilineChipGroup>(R.id.voterMobilityChips)?.checkedChipId != it) {
                        fragment
                            .view
                            ?.findViewById<MultilineChipGroup>(R.id.voterMobilityChips)
                            ?.check(it)
                    }
                }
            }
        }

        progressLabel.text = "$progress%"

        // Runs after the chip block, so the call that flips the flag never syncs chips itself.
        if(!fragment.isFirstRun){
            fragment.isFirstRun = true
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if(!fragment.isFirstRun){
            fragment.isFirstRun = true
        }
    }
}
