/*
 * Wraps showGridPopup as a (Long) -> Unit callback bound to one fragment, forwarding the house id.
 */
package com.quadatro.orgovik.features.locations.presentation.view

internal class GridPopupFunction(
    private val receiver: LocationsFragment
) : (Long) -> Unit {
    override fun invoke(houseId: Long) {
        showGridPopup(receiver, houseId)
    }

}
