/*
 * Keeps the location card's wear value in step with a seek bar. Each progress change writes the
 * inverted value into the view model's location info, then reads it back and shows it in the wear
 * text view with a suffix.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view

import android.widget.SeekBar
import android.widget.TextView
import com.quadatro.orgovik.R
import strings.StringDecoder

class WearPercentSeekListener(private val fragment: LocationCardFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Wear percent is stored as 100 minus the bar's progress
        fragment.viewModel.locationInfo?.wearPercent = (100 - progress).toFloat()
        val locationInfo = fragment.viewModel.locationInfo
        val wearPercent = locationInfo?.wearPercent
        // A fallback text is used when there is no location info or no wear value; otherwise the
        // float prints as is, e.g. progress 30 gives 100 - 30 = 70.0.
        val wearPercentText = when {
            locationInfo == null -> StringDecoder.decode(-1287642760539087L)
            wearPercent == null -> StringDecoder.decode(-1287647055506383L)
            else -> wearPercent.toString()
        }
        fragment.requireView().findViewById<TextView>(R.id.wearPercentTv).text =
                wearPercentText + StringDecoder.decode(-1287655645440975L)
    }

    /**
     * Only progress changes are handled, so touch start and stop do nothing.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
