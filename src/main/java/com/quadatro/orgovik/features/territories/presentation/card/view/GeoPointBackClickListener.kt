/*
 * Moves the fragment's navigation one step up on click; the clicked view is ignored.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

class GeoPointBackClickListener(val fragment: GeoPointMapFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        // findNavController throws IllegalStateException when the fragment has no NavController.
        val controller: NavController = NavHostFragment.findNavController(fragment)
        controller.navigateUp()
    }
}
