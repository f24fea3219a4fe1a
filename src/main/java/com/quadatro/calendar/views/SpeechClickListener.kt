package com.quadatro.calendar.views

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows the task's introductory [speech] in a dialog with an OK button (the exit poll's speech
 * button). [kind] is the caller's listener number; every kind shows the speech.
 */
class SpeechClickListener(val fragment: Fragment, val speech: String, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(speech)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
