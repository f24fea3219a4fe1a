/*
 * Adds a new placemark for a chosen point to the MapFragment's map, and makes that point the
 * current selection, when run. It hides the map progress bar and builds the placemark from the
 * fragment's shared selectedMarkerView. It stamps the MapMarker with the point and address,
 * registers the placemark with the fragment's tap listener and placemarks list, and stores
 * selectedPoint. It then fills the address panel, refreshes the summary through
 * MapFragment.updateSummary, expands the bottom sheet and animates the camera to the point.
 * Nothing on the map changes when the fragment has no map view.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import app.map.MapMarker

/**
 * Holds the point, address, marker data and title so that run needs no arguments.
 */
class AddPlacemarkRunnable(fragment: MapFragment, point: Point, address : String, markerData: MapMarker, title : String?) : Runnable {

    private val fragment : MapFragment
    private val address : String
    private val title : String?
    private val markerData : MapMarker
    private val point : Point

    init {
        this.fragment = fragment
        this.address = address
        this.title = title
        this.markerData = markerData
        this.point = point
    }


    override fun run() {
        fragment.view?.findViewById<ProgressBar>(R.id.pbMap)?.hide()
        // Everything below depends on a map view being present, so a fragment without a view only
        // gets the progress-bar hide attempt above.
        if (fragment.view?.findViewById<MapView>(R.id.mapView) != null) {
            fragment.apply {
                val mapObjects = view?.findViewById<MapView>(R.id.mapView)?.map?.mapObjects
                if (mapObjects != null) {
                    // The fragment's single selectedMarkerView is changed in place. tvAddress gets
                    // the title, and tvMarker gets a caption built from markerData and
                    // viewModel.currentMarkersDataDict. That view is then wrapped as this
                    // placemark's image.
                    var placemark = mapObjects.addPlacemark(point, ViewProvider(selectedMarkerView.apply {
                        findViewById<TextView>(R.id.tvAddress).apply {
                            text = title
                        }
                        findViewById<TextView>(R.id.tvMarker).apply {
                            text = com.facebook.appevents.ml.e.houseMarkerCaption(markerData, viewModel.currentMarkersDataDict)
                        }
                    }))
                    // The marker data is updated only when a placemark was created. isChanged is
                    // set to true, and userData lets the shared onTapListener get this MapMarker
                    // back. A zIndex of 10 keeps the placemark above objects with a lower zIndex.
                    if (placemark != null) {
                        markerData.location = point
                        markerData.label = address

                        markerData.isChanged = true
                        placemark.userData = markerData
                        placemark.zIndex = 10f
                        placemark.addTapListener(onTapListener)
                        placemarks.add(placemark)
                    }
                }
                // The point is stored as a new Point built from the same latitude and longitude,
                // not as the caller's object.
                selectedPoint = Point(point.latitude, point.longitude)
                requireView().findViewById<TextView>(R.id.tvAddressPanel).text = address
                MapFragment.updateSummary(this, markerData)
                slidingPanelBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // The camera target is the point moved 0.0009 degrees of latitude south, so the
                // placemark shows north of the screen centre. For example, latitude 55.7500
                // becomes a target of about 55.7491. Zoom is 17, azimuth and tilt are reset to 0,
                // and the smooth animation takes one second.
                requireView().findViewById<MapView>(R.id.mapView).map.move(
                    CameraPosition(
                        Point(
                            point.latitude - 0.0009f,
                            point.longitude
                        ), 17.0f, 0F, 0F
                    ), Animation(Animation.Type.SMOOTH, 1F), null
                )
            }
        }
    }
}
