/*
 * Routes a click to one of four actions chosen by an integer code, casting the untyped target to
 * the type that code expects: recentring a map fragment's camera, opening a city picker, running a
 * lambda, or forwarding to a player controller's listener.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import android.view.View
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import app.progress.YouTubePlayerController

// One listener shared by several screens; kind selects the action taken on target.
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 moves the camera to the fragment's last location at zoom 16 with no azimuth
            // or tilt, animated smoothly over one second; with no location the click does nothing.
            0 -> {
                val f = target as MapPointFragment
                val point = f.lastLocation
                if (point != null) {
                    val map = f.requireView().findViewById<MapView>(R.id.mapView).map
                    map.move(
                        CameraPosition(point, 16f, 0f, 0f),
                        Animation(Animation.Type.SMOOTH, 1f),
                        null
                    )
                }
            }

            1 -> VoterFragment.showCityPicker(target as VoterFragment, view)
            2 -> {
                val f = target as () -> Unit
                f.invoke()
            }

            else -> {
                val v = target as YouTubePlayerController
                v.primaryClickListener.onClick(v.menuButton)
            }
        }
    }
}
