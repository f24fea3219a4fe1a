/*
 * Wraps a list in a Single, or, when the location has a street, pairs that list with task data
 * found for the street under the location.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import io.reactivex.Single
import io.reactivex.functions.Function
import app.dispatch2.ScreenMappers

class ConditionalLoadFunction constructor(private val hasStreet: Boolean,
                                          private val viewModel: LocationsViewModel,
                                          private val parentId: Long,
                                          private val locationId: Long) : Function<List<*>, Any> {

    override fun apply(list: List<*>): Any =
        if (hasStreet) {
            // The incoming list is zipped with all locations under locationId after
            // StreetLookupFunction picks their street; ScreenMappers.ZIP_LISTS combines the two
            // results once both succeed.
            Single.zip(
                Single.just(list),
                viewModel.locationsRepository.getAllLocationsUnder(locationId)
                    .f(StreetLookupFunction(viewModel, parentId, locationId)),
                ScreenMappers.ZIP_LISTS
            )
        } else {
            // Without a street nothing is loaded and the list passes on unchanged.
            Single.just(list)
        }

}
