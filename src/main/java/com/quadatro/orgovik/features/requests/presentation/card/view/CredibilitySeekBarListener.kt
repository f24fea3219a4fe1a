/*
 * Writes the seek bar's position into the draft request's credibility and shows the stored value
 * as a percentage; the touch start and stop callbacks do nothing.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.annotation.SuppressLint
import android.widget.SeekBar
import android.widget.TextView

import com.quadatro.orgovik.R

class CredibilitySeekBarListener(
    private val fragment: RequestCardFragment
) : SeekBar.OnSeekBarChangeListener {
    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Credibility is kept in the range 1..10 and shown as a percentage
        fragment.viewModel.draft.set(RequestCredibilityProperty,
            progress.toLong().coerceIn(1L, 10L))
        // The label is computed from the draft's credibility, not from progress: a stored 7 gives
        // "70.0%", and a null credibility gives "0.0%".
        fragment.requireView().findViewById<TextView>(R.id.credibilityPercent).text =
            "${(fragment.viewModel.draft.credibility ?: 0L) * 10.0F}%"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
