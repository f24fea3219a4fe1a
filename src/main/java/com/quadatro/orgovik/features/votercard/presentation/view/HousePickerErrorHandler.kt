/*
 * Error callback for loading houses: hides the house progress bar and prints the stack trace, and
 * nothing else is shown or reset.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

class HousePickerErrorHandler(private val fragment: VoterFragment): Function1 <Throwable, Unit> {
    override fun invoke(t: Throwable) {
        fragment.requireView().findViewById<ProgressBar>(R.id.pbVoterHouse).hide()
        t.printStackTrace()
    }
}
