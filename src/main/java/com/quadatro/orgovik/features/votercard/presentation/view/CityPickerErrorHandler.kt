/*
 * Error callback for loading cities: hides the city progress bar and prints the stack trace, and
 * shows nothing else to the user.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

class CityPickerErrorHandler(private val fragment: VoterFragment): Function1 <Throwable, Unit> {
    override fun invoke(error: Throwable) {
        fragment.requireView().findViewById<ProgressBar>(R.id.pbVoterCity).hide()
        error.printStackTrace()
    }
}
