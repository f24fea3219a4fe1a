/*
 * Reacts to map camera movement for one of two fragments, chosen by `mode`. In mode 0, a user
 * gesture collapses the sliding panel and records that the camera moved. In every other mode, on a
 * MapPointFragment, the placemark and save button are hidden once when movement starts, using the
 * fragment's `cameraMoved` flag as a one-shot guard. When movement finishes, the camera target
 * becomes the chosen point, the placemark is tinted and bounces, the save button fades back in,
 * and the flag is reset.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.quadatro.core.system.extensions.ViewRunnable
import com.quadatro.feature_problem.presentation.problemcard.view.ClassInitRunnable
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.presentation.geocard.view.MapPointFragment
import com.quadatro.orgovik.system.extensions.show2
import app.uiactions.UiTaskRunnable
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map

class CameraPositionListener(val target: Fragment, val mode:Int) : CameraListener {

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        reason: CameraUpdateReason,
        finished: Boolean
    ) {
        when(mode){
            0->{
                val t:GeoPointMapFragment=target as GeoPointMapFragment
                // Only gesture-driven moves collapse the panel; programmatic camera moves leave it
                // as it is.
                if (reason == CameraUpdateReason.GESTURES) {
                    if(t.view?.findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)?.panelState!=SlidingUpPanelLayout.PanelState.COLLAPSED){
                        t.view?.findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)?.panelState= SlidingUpPanelLayout.PanelState.COLLAPSED
                        // The flag is set only when the panel was actually open and was just
                        // collapsed.
                        t.hasMovedCamera=true
                    }
                }
            }
            else->{
                val t:MapPointFragment=target as MapPointFragment
                // `finished` is true on the final callback of a movement; every intermediate
                // callback goes to the else branch.
                if(finished) {
                    // The camera's center becomes the user's chosen point, and it is updated only
                    // once movement has stopped.
                    t.userPoint = cameraPosition.target
                    t.view?.findViewById<ImageView>(R.id.targetPlacemark)?.drawable?.setColorFilter(
                        PorterDuffColorFilter(
                            t.resources.getColor(R.color.accent),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    )
                    t.view?.findViewById<ImageView>(R.id.targetPlacemark)?.apply {
                        alpha = 1f
                        // The placemark starts 100 px above its rest position and bounces down to
                        // 0 over 300 ms.
                        translationY = -100f
                        animate()
                            .setInterpolator(BounceInterpolator())
                            .setDuration(300)
                            .translationY(0f)
                            .withEndAction(ClassInitRunnable.MAP_POINT_INIT)
                            .start()
                    }
                    t.requireView().findViewById<Button>(R.id.btnSave).apply {
                        // Alpha is set to 0 before the button is shown, so it appears transparent
                        // and then fades to 1 over 300 ms.
                        alpha = 0f
                        show2(this)
                        animate()
                            .setInterpolator(LinearInterpolator())
                            .setDuration(300)
                            .alpha(1f)
                            .withEndAction(UiTaskRunnable(this, 15))
                            .start()
                    }
                    // Resetting the flag lets the next movement run the fade-out branch again.
                    t.cameraMoved=false
                }else{
                    // This guard makes the fade-out start once per movement rather than on every
                    // intermediate position callback.
                    if(!t.cameraMoved){
                        // Clearing the filter removes the accent tint while the map is moving.
                        t.view?.findViewById<ImageView>(R.id.targetPlacemark)?.drawable?.colorFilter=null
                        t.requireView().findViewById<Button>(R.id.btnSave).apply {
                            alpha = 1f
                            animate()
                                .setInterpolator(LinearInterpolator())
                                .setDuration(300)
                                .alpha(0f)
                                .withEndAction(ViewRunnable(this, 1))
                                .start()
                        }
                        t.cameraMoved=true
                    }
                }
            }
        }
    }

}
