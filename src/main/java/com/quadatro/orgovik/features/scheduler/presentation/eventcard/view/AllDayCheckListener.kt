/*
 * Reacts to the all-day switch on the event card by dimming or restoring the start and end time
 * views and writing the all-day flag into the fragment's view model event. When it is switched on,
 * the event start is snapped to midnight and the end to 23:59:59 of their own days, and the two
 * time fields show and then lock those times. When it is switched off, the views are only
 * brightened and re-enabled and the flag is cleared. Every view lookup goes through requireView,
 * so this only works while the fragment has a view.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.orgovik.R
import java.util.Calendar
import java.util.Date

class AllDayCheckListener(private val fragment: EventCardFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        //Highlight time panels if they are not used
        if (isChecked) {

            //Disable time selectors
            listOf(fragment.requireView().findViewById<TextView>(R.id.tvStartTime),
                    fragment.requireView().findViewById<TextView>(R.id.tvEndTime),

                    fragment.requireView().findViewById<TextInputEditText>(R.id.etTime),
                    fragment.requireView().findViewById<TextInputEditText>(R.id.etTime2))

                    .forEach {
                        // Half alpha marks the labels and fields as unused while the event covers
                        // whole days.
                        it.alpha = 0.5f
                    }

            //Set calendar time to 00:00:00
            val startTs = Calendar.getInstance()
            // Starting from the event's own start keeps its date and changes only the time of day,
            // in the device's default time zone: for example 14:30 becomes 00:00:00.000 of that
            // same day.
            startTs.timeInMillis = fragment.viewModel.event?.startMs ?: 0L
            startTs.set(Calendar.HOUR_OF_DAY, 0)
            startTs.set(Calendar.MINUTE, 0)
            startTs.set(Calendar.SECOND, 0)
            startTs.set(Calendar.MILLISECOND, 0)

            //Set time in event
            fragment.viewModel.event?.startMs = startTs.time.time

            //Set calendar time to 23:59:59
            val endTs = Calendar.getInstance()
            // The end keeps its own date, so 16:45 on a later day becomes 23:59:59.000 of that
            // later day, and a multi-day event keeps its span.
            endTs.timeInMillis = fragment.viewModel.event?.endMs ?: 0L
            endTs.set(Calendar.HOUR_OF_DAY, 23)
            endTs.set(Calendar.MINUTE, 59)
            endTs.set(Calendar.SECOND, 59)
            endTs.set(Calendar.MILLISECOND, 0)

            //Set time in event
            fragment.viewModel.event?.endMs = endTs.time.time

            //Show time
            fragment.requireView().findViewById<TextInputEditText>(R.id.etTime)
                    .setText(fragment.timeFormat.format(Date(fragment.viewModel.event?.startMs!!)))

            // Both fields show the snapped times through the fragment's timeFormat before they are
            // disabled, so the locked fields still display the real values.
            fragment.requireView().findViewById<TextInputEditText>(R.id.etTime2)
                    .setText(fragment.timeFormat.format(Date(fragment.viewModel.event?.endMs!!)))

            //Disable time setting for all day events
            fragment.requireView().findViewById<TextInputEditText>(R.id.etTime).isEnabled = false
            fragment.requireView().findViewById<TextInputEditText>(R.id.etTime2).isEnabled = false

            //Save the all day flag
            fragment.viewModel.event?.allDay = true
        }

        //Enable times
        else {

            //Restore time selectors
            listOf(fragment.requireView().findViewById<TextView>(R.id.tvStartTime),
                    fragment.requireView().findViewById<TextView>(R.id.tvEndTime),

                    fragment.requireView().findViewById<TextInputEditText>(R.id.etTime),
                    fragment.requireView().findViewById<TextInputEditText>(R.id.etTime2))

                    .forEach {
                        // Switching off does not bring back the earlier times; the midnight and
                        // 23:59:59 values stay in the event until the user edits them.
                        it.alpha = 1f
                    }

            //Enable time setting
            fragment.requireView().findViewById<TextInputEditText>(R.id.etTime).isEnabled = true
            fragment.requireView().findViewById<TextInputEditText>(R.id.etTime2).isEnabled = true

            //Save the all day flag
            fragment.viewModel.event?.allDay = false
        }
    }
}
