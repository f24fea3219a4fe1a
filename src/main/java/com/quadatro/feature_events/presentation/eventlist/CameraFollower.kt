/*
 * Recentres the fragment's map on each location update at zoom 16, with no azimuth or tilt and a
 * smooth one-second animation; status updates are ignored.
 */
package com.quadatro.feature_events.presentation.eventlist

import com.quadatro.orgovik.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

class CameraFollower(private val fragment: EventMapListFragment) : LocationListener {
    override fun onLocationUpdated(location: Location) {
        // If the fragment has no view, the chain yields null and the update is dropped.
        fragment.view?.findViewById<MapView>(R.id.mapView)?.map?.move(
          CameraPosition(location.position, 16f, 0f, 0f),
          Animation(Animation.Type.SMOOTH, 1f),
          null
        )
    }
    override fun onLocationStatusUpdated(locationStatus: LocationStatus) {}
}
