/*
 * Serves two unrelated roles, and the caller picks one by which interface method it invokes. As a
 * three-way Rx combiner, it flags and filters locations by availability. As a picture listener, it
 * schedules a delayed action on a camera fragment. Each role casts receiver and argument to
 * different types, so an instance built for one role throws ClassCastException when used for the
 * other.
 */
package com.quadatro.orgovik.features.territories.domain

import androidx.room.DeferredAction
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.features.votercard.presentation.view.CameraFragment
import com.quadatro.orgovik.system.extensions.logDebug
import hc.PictureSavedListener
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import java.io.File

class AvailabilityUpdater(val receiver: Any, val argument: Any) : Function3<Any?, Any?, Any?, Any?>, PictureSavedListener {
    override fun apply(first: Any, second: Any, third: Any): Any {
        val flowable = receiver as Flowable<*>
        val interactor = argument as TreeInterractor
        val locationsToSync = first as Pair<List<Location>, Any?>
        val uat = second as List<Location>
        val gps = third as List<Location>
        flowable.logDebug { "Location or: okay2" }
        // A location missing from the available tree or from the geo point list gets the matching
        // flag set to false unless checks are skipped. Flags are never set to true here.
        locationsToSync.first.forEach { location ->
            if (uat.firstOrNull { it.id == location.id } == null && !interactor.skipAvailabilityCheck) {
                location.isInUserAvailableTree = false
            }
            if (gps.firstOrNull { it.id == location.id } == null && !interactor.skipAvailabilityCheck) {
                location.isGeoPointAvailable = false
            }
        }
        // Only locations found in the available tree survive, or all of them when checks are
        // skipped. For example, ids 1, 2 and 3 with 1 and 3 available yield 1 and 3. The pair's
        // second member passes through unchanged.
        return locationsToSync.first
            .filter { location ->
                uat.firstOrNull { it.id == location.id } != null || interactor.skipAvailabilityCheck
            }
            .let { Pair(it, locationsToSync.second) }
    }

    override fun onPictureSaved(file: File) {
        val fragment = receiver as CameraFragment
        val listener = argument as Function0<Unit>
        // The action is posted to the fragment's handler and runs after roughly 500 ms.
        fragment.handler.postDelayed(DeferredAction(fragment, listener, 7), 500L)
    }
}
