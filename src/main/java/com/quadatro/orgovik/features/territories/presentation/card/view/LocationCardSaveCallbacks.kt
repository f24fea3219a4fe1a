package com.quadatro.orgovik.features.territories.presentation.card.view

import androidx.navigation.fragment.findNavController

/** The location card's save callbacks under the names the card's save click (CardClickListener 1) uses. */

/** A failed save leaves the card open with the edited values. */
object LocationCardInitCard20Action1 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}

/** A completed save leaves the card. */
class LocationCardInitCard20Action2(private val fragment: LocationCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
