/*
 * Collapses the MapFragment's bottom sheet when the user moves the map by gesture, and sets the
 * fragment's suppressCameraMove flag. Camera moves from code, such as the one in
 * AddPlacemarkRunnable, report a reason other than GESTURES, so they never collapse the sheet.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map

class MapFragmentCameraListener(fragment : MapFragment) : CameraListener {

    private val fragment : MapFragment

    init {
        this.fragment = fragment
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        reason: CameraUpdateReason,
        finished: Boolean
    ) {
        // Every camera update reports here while a gesture lasts, so this check runs many times
        // per gesture.
        if (reason == CameraUpdateReason.GESTURES) {
            fragment.apply {
                // Collapse the panel on a user gesture unless it is already collapsed or moving
                if(slidingPanelBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED && slidingPanelBehavior?.state != BottomSheetBehavior.STATE_SETTLING  && slidingPanelBehavior?.state != BottomSheetBehavior.STATE_DRAGGING) {
                    slidingPanelBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    // The flag is raised only together with a collapse made here, and this
                    // listener never clears it. If the sheet behaviour is null, all three state
                    // checks pass, the state assignment does nothing, and the flag is still set.
                    suppressCameraMove = true
                }
            }
        }
    }
}
