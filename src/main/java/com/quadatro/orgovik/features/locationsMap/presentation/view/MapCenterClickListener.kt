/*
 * Handles a map button click in one of two ways chosen by the action code. Code 0 treats the
 * fragment as a GeoMapFragment and centres the camera on userPosition. Any other code treats it as
 * a MapFragment and zooms in one level. The fragment is kept as Any and cast only at click time,
 * so an action code that does not match the fragment's class fails with ClassCastException on
 * click.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import android.view.View
import androidx.fragment.app.Fragment
import com.quadatro.orgovik.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

class MapCenterClickListener(fragment: Fragment, action: Int) : View.OnClickListener {
    private val fragment : Any
    private val action : Int

    init {
        this.fragment = fragment
        this.action = action
    }

    override fun onClick(v: View?) {
        when (this.action) {
            //Geo Map Fragment
            0 -> {
                (this.fragment as GeoMapFragment).apply {
                    val position = userPosition
                    // With no known user position, the click does nothing.
                    if (position != null) {
                        val mapView: MapView = requireView().findViewById(R.id.mapView)
                        val map = mapView.map
                        // Moves to the user at zoom 16 with azimuth and tilt reset, over a
                        // one-second smooth animation.
                        map.move(
                            CameraPosition(position, 16.0f, 0.0f, 0.0f),
                            Animation(Animation.Type.SMOOTH, 1f),
                            null
                        )
                    }
                }
            }

            //Map Fragment
            else -> {
                (this.fragment as MapFragment).apply {
                    val view : MapView = requireView().findViewById(R.id.mapView)
                    val map = view.map

                    val current = map.cameraPosition
                    // Zooms in around the current target: zoom 14 becomes 15. Azimuth and tilt are
                    // reset to 0, and the animation lasts 0.3 seconds.
                    val nextZoom = current.zoom + 1
                    val newPos = CameraPosition(current.target, nextZoom, 0f, 0f)
                    map.move(newPos, Animation(Animation.Type.SMOOTH, 0.3f), null)
                }
            }
        }
    }
}
