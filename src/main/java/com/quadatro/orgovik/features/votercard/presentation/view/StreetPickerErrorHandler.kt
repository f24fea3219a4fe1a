/*
 * Error path of the street load. It hides the same spinner that StreetListHandler hides on success
 * and prints the stack trace.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

internal class StreetPickerErrorHandler(val voterFragment: VoterFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        voterFragment.requireView().findViewById<ProgressBar>(R.id.pbVoterStreet).hide()
        throwable.printStackTrace()
    }
}
