/*
 * Starts a new exit poll when the button is tapped. It disables and fades out the start button and
 * the blur layer, logs an event, and then fills in automatic columns. The first INSTANT column
 * gets the current time, the first GEOPOINT column triggers a location request answered through
 * GeoPointCallback, and the first AUDIO column is set playing in the fragment's audioControl.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.fadeOut
import app.location.LocationHelper
import com.test.viewtracker.api.Tracker
import strings.StringDecoder

class StartNewPollClickListener(
    private val viewFragment: ExitPollCardFragment,
    private val columns: List<ColumnStructure>,
    private val fragment: ExitPollCardFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Removing the listener first means a second tap during the fade cannot start the poll
        // twice.
        viewFragment.requireView().findViewById<Button>(R.id.btnStartNewPoll).setOnClickListener(null)
        fadeOut(viewFragment.requireView().findViewById<Button>(R.id.btnStartNewPoll))
        fadeOut(viewFragment.requireView().findViewById<FrameLayout>(R.id.blur_container))

        Tracker.logEvent(StringDecoder.decode(-1436081125256143L), StringDecoder.decode(-1436162729634767L))

        // INSTANT
        val instantCol = columns.find { it.type == ColumnStructure.Type.INSTANT }
        if (instantCol != null) {
            // The answer is the epoch-millisecond count written as a decimal string.
            val currentTime = System.currentTimeMillis().toString()
            fragment.viewModel.setAnswer(instantCol, currentTime)
        }

        // GEOPOINT
        val geoCol = columns.find { it.type == ColumnStructure.Type.GEOPOINT }
        // Location arrives through the callback, so the geo answer may be set after this method
        // has returned.
        if (geoCol != null) {
            val context = fragment.requireContext()
            val v = fragment.requireView()
            LocationHelper.requestLocation(context, v, GeoPointCallback(fragment, geoCol))
        }

        // AUDIO
        val audioCol = columns.find { it.type == ColumnStructure.Type.AUDIO }
        if (audioCol != null) {
            Tracker.logEvent(StringDecoder.decode(-1436377477999567L), StringDecoder.decode(-1436459082378191L) + audioCol.id)
            fragment.audioControl.setPlaying(audioCol.id, true)
        }
    }
}
