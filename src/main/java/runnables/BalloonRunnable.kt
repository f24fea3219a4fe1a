package runnables

import android.widget.ProgressBar
import android.widget.TextView
import app.map.MapMarker
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment
import com.quadatro.orgovik.system.extensions.hide
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider

/**
 * Puts one found house on the map as a plain placemark (the report's own house goes through
 * AddPlacemarkRunnable): the marker takes the found point and address and becomes the
 * placemark's data, and a tap on it selects it. zIndex is the placemark's drawing order.
 */
class BalloonRunnable(
    private val fragment: MapFragment,
    private val point: Point,
    private val marker: MapMarker,
    private val address: String,
    private val zIndex: Int
) : Runnable {

    override fun run() {
        val view = fragment.view ?: return
        view.findViewById<ProgressBar>(R.id.pbMap)?.hide()
        val mapObjects = view.findViewById<MapView>(R.id.mapView)?.map?.mapObjects ?: return
        val markerView = fragment.emptyMarkerView
        markerView.findViewById<TextView>(R.id.tvMarker).text =
            com.facebook.appevents.ml.e.houseMarkerCaption(marker, fragment.viewModel.mapSettings)
        val placemark = mapObjects.addPlacemark(point, ViewProvider(markerView)) ?: return
        marker.location = point
        marker.label = address
        placemark.userData = marker
        placemark.zIndex = zIndex.toFloat()
        placemark.addTapListener(fragment.onTapListener)
        fragment.placemarks.add(placemark)
        fragment.refreshMarkers()
    }
}
