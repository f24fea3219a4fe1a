/*
 * Handles the time chosen in the time picker. It formats the hour and minute with a decoded format
 * string and stores the result on the fragment's voter and in the pending offline changes. It then
 * redraws the combined date-and-time label. DatePickerListener stores the date first and then
 * opens the picker that calls this listener.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.app.TimePickerDialog
import android.widget.TextView
import android.widget.TimePicker
import com.quadatro.orgovik.R
import strings.StringDecoder

class ArrivalTimeSetListener(val fragment: VoterFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val time = String.format(StringDecoder.decode(-1908707916442575L), hourOfDay, minute)
        fragment.viewModel.voter.expectedArrivalTime = time
        // The safe call skips recording when offlineChanges is null, but the voter field is still
        // updated.
        fragment.viewModel.offlineChanges?.set(ExpectedArrivalTimeRef, time)
        val timeView = fragment.requireView().findViewById<TextView>(R.id.voterUikTimeTv)
        val expectedVotingDate = fragment.viewModel.voter.expectedVotingDate
        // A missing date falls back to a decoded placeholder text, so the label still shows the
        // new time.
        val dateText = expectedVotingDate ?: StringDecoder.decode(-1908836765461455L)
        val expectedArrivalTime = fragment.viewModel.voter.expectedArrivalTime
        val timeText = expectedArrivalTime ?: StringDecoder.decode(-1908841060428751L)
        timeView.text = "$dateText $timeText"
        fragment.requireView().findViewById<TextView>(R.id.voterUikTimeTv).setTextColor(fragment.filledTextColor)
    }
}
