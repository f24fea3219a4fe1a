/*
 * Keeps the map centred on the device: each location fix moves the host fragment's map camera to
 * that position, and status changes are ignored.
 */
package com.quadatro.feature_store.presentation.list

import com.quadatro.orgovik.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

// ЛОКАЦИЯ
class LocationUpdateListener(private val fragment: StoreMapListFragment) : LocationListener {
    override fun onLocationStatusUpdated(status: LocationStatus) {

    }

    override fun onLocationUpdated(location: Location) {
        // If the fragment has no view at that moment, the lookup yields null and the fix is
        // dropped. Otherwise the camera moves with zoom 16, azimuth 0 and tilt 0 over a one-second
        // smooth animation.
        fragment.view?.findViewById<MapView>(R.id.mapView)?.map?.apply {
            move(CameraPosition(location.position, 16f, 0f, 0f), Animation(Animation.Type.SMOOTH, 1f), null)
        }
    }
}
