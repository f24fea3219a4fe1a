/*
 * Error callback for municipality loading. It hides the municipality progress bar so the spinner
 * stops, then prints the stack trace without showing anything to the user.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

internal class MunicipalityLoadErrorHandler(
    private val fragment: VoterFragment,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.requireView().findViewById<ProgressBar>(R.id.pbVoterMunicipality).hide()
        throwable.printStackTrace()
    }

}
