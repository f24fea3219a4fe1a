/*
 * Turns the parent locations of a chosen municipality into a new request address and stores it in
 * the view model's changes. The new address replaces the previous address as a whole.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Request

/**
 * Колбэк, вызываемый при успешной загрузке списка регионов в пикере муниципалитета.
 */
internal class MunicipalityRegionCallback(
    private val requestFragment: RequestCardFragment,
    private val municipality: Location
) : (List<Location>) -> Unit {

    override fun invoke(regions: List<Location>) {
        // The first REGION-typed parent wins. With none, including an empty list, the region id
        // and title stay null.
        val region: Location? = regions.firstOrNull { it.type == Location.Type.REGION }

        val changes = requestFragment.viewModel.changes
        val regionId: Request.ID? = region?.let { Request.ID(id = it.id) }
        val municipalityId = Request.ID(id = municipality.id)
        val regionTitle: String? = region?.title
        val municipalityTitle = municipality.title
        // Only the region and municipality ids and titles are filled. Every other constructor
        // argument is null.
        changes.set(
            MunicipalityAddressProperty,
            Request.RequestAddress(
                regionId,
                municipalityId,
                null,
                null,
                null,
                regionTitle,
                municipalityTitle,
                null,
                null,
                null
            )
        )
    }

}
