/*
 * Callback taking the age text; it resets the age field to the fragment's primary text colour.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.TextView
import com.quadatro.orgovik.R

internal class AgeColorHandler(
    private val fragment: VoterFragment,
) : (String) -> Unit {
    override fun invoke(arg: String) {
        // Empty text leaves the colour as is, and requireView throws if the view is gone.
        if (arg.length > 0) {
            fragment.requireView().findViewById<TextView>(R.id.voterAgeTv).setTextColor(
                fragment.primaryTextColor
            )
        }
    }
}
