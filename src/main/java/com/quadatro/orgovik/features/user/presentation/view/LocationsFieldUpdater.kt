/*
 * Copies the municipality, town, settlement and area of loaded locations onto the matching fields
 * of the given UserCardFragment, overwriting earlier values.
 */
package com.quadatro.orgovik.features.user.presentation.view

import app.locations.LocationHierarchyLoader

internal class LocationsFieldUpdater(private val fragment: UserCardFragment): (LocationHierarchyLoader.Locations) -> Unit {
	override fun invoke(locations: LocationHierarchyLoader.Locations) {
		fragment.municipality = locations.municipality
		fragment.town = locations.town
		fragment.settlement = locations.settlement
		fragment.area = locations.area
	}
}
