/*
 * Error callback for the municipality load: it hides the municipality progress bar and prints the
 * stack trace.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

class MunicipalityLoadError(private val fragment: UserCardFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.requireView().findViewById<ProgressBar>(R.id.pbUserMunicipality).hide()
        error.printStackTrace()
    }
}
