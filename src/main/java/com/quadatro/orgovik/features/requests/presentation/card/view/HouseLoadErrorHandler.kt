/*
 * Handles a failed house list load for the request card by hiding the house progress bar and
 * printing the stack trace.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

class HouseLoadErrorHandler(private val fragment: RequestCardFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val pbHouse = fragment.requireView().findViewById<ProgressBar>(R.id.pbrequestHouse)
        pbHouse.hide()
        e.printStackTrace()
    }
}
