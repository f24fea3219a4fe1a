/*
 * Changes the map zoom by one level around the current camera target for one of two fragments,
 * chosen by the action code. Code 0 casts the fragment to GeoMapFragment and zooms in. Any other
 * code casts it to MapFragment and zooms out. A code that does not match the fragment's class
 * fails with ClassCastException on click.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import android.view.View
import androidx.fragment.app.Fragment
import com.quadatro.orgovik.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

class ZoomButtonClickListener(fragment: Fragment, action : Int) : View.OnClickListener {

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
                    val view : MapView = requireView().findViewById(R.id.mapView)
                    val map = view.map
                    val current = map.cameraPosition
                    // Zoom 14 becomes 15. Azimuth and tilt are reset to 0, and the smooth
                    // animation lasts 0.3 seconds.
                    val nextZoom = current.zoom + 1
                    val newPos = CameraPosition(current.target, nextZoom, 0f, 0f)
                    map.move(newPos, Animation(Animation.Type.SMOOTH, 0.3f), null)
                }
            }

            //Map Fragment
            else -> {
                (this.fragment as MapFragment).apply {
                    val view : MapView = requireView().findViewById(R.id.mapView)
                    val map = view.map

                    val current = map.cameraPosition
                    // Zoom 15 becomes 14, with the same 0.3-second animation and reset azimuth and
                    // tilt as the zoom-in branch.
                    val nextZoom = current.zoom - 1
                    val newPos = CameraPosition(current.target, nextZoom, 0f, 0f)
                    map.move(newPos, Animation(Animation.Type.SMOOTH, 0.3f), null)
                }
            }
        }
    }

}
