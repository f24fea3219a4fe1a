/*
 * Shows the helper text and icon in the owner's view when the flag is true, and hides both as GONE
 * (taking no space) when it is false. It needs the fragment's view to exist, because requireView
 * throws otherwise.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quadatro.orgovik.R

internal class HelperVisibilityUpdater(
    private val owner: LocationsFragment
) {
    operator fun invoke(terminator: Boolean) {
        owner.requireView().findViewById<TextView>(R.id.tvHelper).run {
            visibility = if (terminator) View.VISIBLE else View.GONE
        }
        owner.requireView().findViewById<ImageView>(R.id.ivIcon).run {
            visibility = if (terminator) View.VISIBLE else View.GONE
        }
    }
}
