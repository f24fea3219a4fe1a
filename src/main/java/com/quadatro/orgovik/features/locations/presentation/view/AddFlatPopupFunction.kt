/*
 * Wraps showAddFlatPopup as a (Long) -> Unit callback bound to one fragment, forwarding the house
 * id.
 */
package com.quadatro.orgovik.features.locations.presentation.view

internal class AddFlatPopupFunction(
    private val receiver: LocationsFragment
) : (Long) -> Unit {

    override fun invoke(houseId: Long) {
        showAddFlatPopup(receiver, houseId)
    }

}
