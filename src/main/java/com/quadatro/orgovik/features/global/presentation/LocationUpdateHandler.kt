/*
 * Receives MapKit location fixes for GeoPickerDialog and stores each one as the dialog's
 * currentLocation. It centres the map only on the first fix, and only when the dialog was opened
 * without a starting point.
 */
package com.quadatro.orgovik.features.global.presentation

import com.quadatro.orgovik.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

class LocationUpdateHandler(private val dialog: GeoPickerDialog) : LocationListener {
    override fun onLocationUpdated(loc: Location) {
        dialog.currentLocation = loc.getPosition()
        // Example: with initialPoint null and hasCentered false, the first fix moves the camera to
        // zoom 16 and sets hasCentered. A second fix then only updates currentLocation.
        if (dialog.initialPoint == null && !dialog.hasCentered) {
            dialog.requireView().findViewById<MapView>(R.id.mapView).map.move(
                CameraPosition(
                    loc.getPosition(),
                    16f,
                    0f,
                    0f,
                ),
                Animation(
                    Animation.Type.SMOOTH,
                    1f,
                ),
                null,
            )
            dialog.hasCentered = true
        }
    }

    override fun onLocationStatusUpdated(status: LocationStatus) {}
}
