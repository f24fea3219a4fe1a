/*
 * Records each location fix on the owning fragment and, while no saved point exists, smoothly
 * moves that fragment's map to the fix at zoom 16.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import com.quadatro.orgovik.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

internal class LocationUpdateListener(private val fragment: MapPointFragment): LocationListener {
    override fun onLocationUpdated(l: Location) {
        fragment.lastLocation = l.position
        // Once the view model holds a point, new fixes stop pulling the camera away from it.
        if(fragment.viewModel.geoPoint.value?.point == null) {
            fragment.requireView().findViewById<MapView>(R.id.mapView).map.move(CameraPosition(l.position, 16.0f, 0f, 0f), Animation(Animation.Type.SMOOTH, 1f), null)
        }
    }

    override fun onLocationStatusUpdated(locationStatus: LocationStatus) {}

}
