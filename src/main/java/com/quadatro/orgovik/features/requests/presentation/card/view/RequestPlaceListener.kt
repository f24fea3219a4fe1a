/*
 * Turns a map Point into a point geometry stored as the draft's place, then shows the current
 * request on the map if there is one.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.GeoPoint
import com.yandex.mapkit.geometry.Point

internal class RequestPlaceListener(
    private val fragment: RequestCardFragment
) : (Point) -> Unit {
    override fun invoke(point: Point) {
        // The coordinate list puts longitude first and latitude second, each narrowed from Double
        // to Float.
        fragment.viewModel.draft.set(
            RequestPlaceProperty,
            GeoPoint.Geometry(
                GeoPoint.PolygonType.Point,
                listOf(point.longitude.toFloat(), point.latitude.toFloat())
            )
        )
        fragment.viewModel.currentRequest()?.also(fragment::showPlaceOnMap)
    }
}
