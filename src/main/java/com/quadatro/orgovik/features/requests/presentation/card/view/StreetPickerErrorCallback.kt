/*
 * Handles a failed street load by hiding the street spinner and printing the stack trace; it opens
 * no dialog and leaves the address untouched.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

internal class StreetPickerErrorCallback
(
    private val fragment: RequestCardFragment
) : (Throwable) -> Unit
{
    override fun invoke(exception: Throwable)
    {
        fragment
            .requireView()
            .findViewById<ProgressBar>(R.id.pbrequestStreet)
            .hide()

        exception
            .printStackTrace()
    }
}
