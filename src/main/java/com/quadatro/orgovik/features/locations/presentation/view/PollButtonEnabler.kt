/*
 * Receives the combined flag from the flat check stream and sets the poll button to full opacity
 * and enabled when it is true, or to 0.4 alpha and disabled when it is false; a missing view is
 * ignored.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import androidx.constraintlayout.widget.ConstraintLayout

import com.quadatro.orgovik.R

internal class PollButtonEnabler(
    private val owner: LocationsFragment
) : (Boolean) -> Unit {
    override fun invoke(containsOrNotEmpty: Boolean) {
        if (!containsOrNotEmpty) {
            owner.view?.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)?.apply {
                alpha = 0.4f
                isEnabled = false
            }
        } else {
            owner.view?.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)?.apply {
                alpha = 1f
                isEnabled = true
            }
        }
    }

}
