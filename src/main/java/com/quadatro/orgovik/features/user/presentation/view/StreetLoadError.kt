/*
 * Error callback for the street load: it hides the street progress bar and prints the stack trace.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

class StreetLoadError(private val fragment: UserCardFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.requireView().findViewById<ProgressBar>(R.id.pbUserStreet).hide()
        error.printStackTrace()
    }
}
