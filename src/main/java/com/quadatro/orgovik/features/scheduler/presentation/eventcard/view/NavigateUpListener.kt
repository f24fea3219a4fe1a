/*
 * Navigates up from the event card through the fragment's NavController whenever the view it is
 * bound to is clicked.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import android.view.View
import androidx.navigation.fragment.findNavController

class NavigateUpListener(private val fragment: EventCardFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}
