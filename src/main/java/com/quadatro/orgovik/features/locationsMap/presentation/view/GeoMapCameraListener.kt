/*
 * Collapses the GeoMapFragment's sliding panel as soon as the user drags, pinches or rotates the
 * map, and records that on the fragment through panelOpened. Camera moves with any reason other
 * than GESTURES, such as moves made in code, leave the panel alone.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import com.quadatro.orgovik.R
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map

class GeoMapCameraListener(fragment: GeoMapFragment) : CameraListener {

    private val fragment : GeoMapFragment

    init {
        this.fragment = fragment
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        reason: CameraUpdateReason,
        finished: Boolean
    ) {
        if (reason == CameraUpdateReason.GESTURES) {
            // The panel is looked up again on each camera change. Without a fragment view, the
            // lookup gives null, which is not COLLAPSED, so the branch still runs and panelOpened
            // is still set.
            if (fragment.view?.findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)?.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                fragment.view?.findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)?.panelState =
                    SlidingUpPanelLayout.PanelState.COLLAPSED
                fragment.panelOpened = true
            }
        }
    }
}
