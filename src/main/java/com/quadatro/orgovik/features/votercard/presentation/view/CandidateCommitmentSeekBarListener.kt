/*
 * Converts the seek bar's progress into a signed commitment percentage and stores it as a float in
 * two places: on the fragment's view model voter and in the view model's changes map. It then
 * selects the loyalty chip that matches the value's band and shows the value in valueText. All of
 * this happens in onProgressChanged, and fromUser is never checked.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.quadatro.orgovik.R
import strings.StringDecoder

class CandidateCommitmentSeekBarListener(
    val valueText: TextView,
    z: Boolean,
    val fragment: VoterFragment
): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Maps the progress to a percentage in -100..100.
        val newValue = ((progress - 50) * 2).coerceIn(-100..100)
        fragment.viewModel.voter.ourCandidateCommitment = newValue.toFloat()
        fragment.viewModel.changes?.set(initVoterCardCommitmentKey, newValue.toFloat())
        // The bands are below -30, above 30, and -30..30 inclusive, so together they cover every
        // value and exactly one branch runs. For example, -30 and 30 both fall into the middle
        // band.
        when {
            newValue < -30 -> {
                // Nothing is selected when the fragment has no view or when no chip in the group
                // carries the decoded tag.
                fragment.view?.findViewById<ChipGroup>(R.id.voterLoyaltyChips)?.findViewWithTag<Chip>(StringDecoder.decode(-1892576019278799L))?.let { chip ->
                    if(fragment.view?.findViewById<ChipGroup>(R.id.voterLoyaltyChips)?.checkedChipId != chip.id)
                        fragment.view?.findViewById<ChipGroup>(R.id.voterLoyaltyChips)?.check(chip.id)
                }
            }
            newValue > 30 -> {
                fragment.view?.findViewById<ChipGroup>(R.id.voterLoyaltyChips)?.findViewWithTag<Chip>(StringDecoder.decode(-1892618968951759L))?.let{ chip ->
                    if(fragment.view?.findViewById<ChipGroup>(R.id.voterLoyaltyChips)?.checkedChipId != chip.id)
                        fragment.view?.findViewById<ChipGroup>(R.id.voterLoyaltyChips)?.check(chip.id)
                }
            }
            newValue in -30..30 -> {
                fragment.view?.findViewById<ChipGroup>(R.id.voterLoyaltyChips)?.findViewWithTag<Chip>(StringDecoder.decode(-1892661918624719L))?.let { chip ->
                    if(fragment.view?.findViewById<ChipGroup>(R.id.voterLoyaltyChips)?.checkedChipId != chip.id)
                        fragment.view?.findViewById<ChipGroup>(R.id.voterLoyaltyChips)?.check(chip.id)
                }
            }
        }
        // Only positive values get a '+'. For example, 40 shows "+40%", 0 shows "0%" and -20 shows
        // "-20%".
        valueText.text = StringBuilder().apply {
            if(newValue > 0) append('+')
            append(newValue)
            append('%')
        }.toString()
    }

    /**
     * Touch start and stop need no handling, because every update is made per progress change.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
