/*
 * Drives the geo picker dialog's map UI from camera movement. While the camera is still moving, it
 * resets the UI once per move, guarded by isPickerReady: it changes a caption, removes the
 * placemark tint and fades out the save button. When a move finishes, it stores the target as
 * selectedPoint, tints and bounces the placemark and fades the save button in. It then clears
 * isPickerReady and adds a reverse search session to searchSessions, with ReverseSearchListener
 * receiving the result.
 */
package com.quadatro.orgovik.features.global.presentation

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PostedReceiverAction
import strings.StringDecoder
import com.quadatro.feature_problem.presentation.problemcard.view.ClassInitRunnable
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.show
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType

class GeoPickerCameraListener(val geoPickerDialog: GeoPickerDialog) : CameraListener {
    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean
    ) {
        // Callbacks without the finished flag go to the else branch, so the work below runs only
        // when the camera reports a finished move.
        if (finished) {
            val point = cameraPosition.target
            // The point is stored before the search is submitted, so the dialog already holds the
            // latest target while the reverse search is pending.
            geoPickerDialog.selectedPoint = point

            (geoPickerDialog.`_$_findCachedViewById`(R.id.targetPlacemark) as ImageView?)
                ?.drawable?.colorFilter = PorterDuffColorFilter(
                geoPickerDialog.resources.getColor(R.color.accent),
                PorterDuff.Mode.SRC_ATOP
            )

            // Drop the placemark back onto the map with a bounce
            (geoPickerDialog.`_$_findCachedViewById`(R.id.targetPlacemark) as ImageView?)?.run {
                alpha = 1.0f
                // The placemark starts 100 pixels above its rest position and animates back to 0
                // over 300 ms, which gives the drop its height.
                translationY = -100.0f
                val animator = animate()
                animator.setInterpolator(BounceInterpolator())
                animator.setDuration(300L)
                animator.translationY(0.0f)
                animator.withEndAction(ClassInitRunnable.GEO_PICKER_INIT)
                animator.start()
            }

            (geoPickerDialog.`_$_findCachedViewById`(R.id.btnSave) as Button?)?.run {
                // The button is made visible at zero opacity so the 300 ms linear fade runs from 0
                // to 1. The end action, in mode 0 of ViewVisibilityRunnable, sets alpha to 1 once
                // more.
                alpha = 0.0f
                show()
                val animator = animate()
                animator.setInterpolator(LinearInterpolator())
                animator.setDuration(300L)
                animator.alpha(1.0f)
                animator.withEndAction(ViewVisibilityRunnable(this, 0))
                animator.start()
            }

            // Clearing the flag re-arms the else branch, so the next move that is not yet finished
            // resets the UI again.
            geoPickerDialog.isPickerReady = false

            // Reverse geocode the point the camera stopped on
            geoPickerDialog.searchSessions += geoPickerDialog.searchManager.value.submit(
                point,
                null,
                SearchOptions().setSearchTypes(SearchType.GEO.value),
                ReverseSearchListener(geoPickerDialog)
            )
        } else {
            // The flag limits the reset to one pass per move, not one per unfinished callback. It
            // is set to true at the end of this block.
            if (!geoPickerDialog.isPickerReady) {
                (geoPickerDialog.`_$_findCachedViewById`(R.id.textView3) as TextView?)?.let {
                    geoPickerDialog.animateTextChange(it, StringDecoder.decode(-1962450842217423L))
                }
                (geoPickerDialog.`_$_findCachedViewById`(R.id.targetPlacemark) as ImageView?)
                    ?.drawable?.colorFilter = null

                (geoPickerDialog.`_$_findCachedViewById`(R.id.btnSave) as Button?)?.run {
                    // Alpha is forced to 1 first, so the fade-out always starts from full opacity.
                    alpha = 1.0f
                    val animator = animate()
                    animator.setInterpolator(LinearInterpolator())
                    animator.setDuration(300L)
                    animator.alpha(0.0f)
                    animator.withEndAction(PostedReceiverAction(this, 15))
                    animator.start()
                }

                geoPickerDialog.isPickerReady = true
            }
        }
    }
}
