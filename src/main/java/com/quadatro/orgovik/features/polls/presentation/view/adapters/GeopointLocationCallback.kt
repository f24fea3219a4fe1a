/*
 * Location callback that ends a wait for a geopoint chip. It always hides the progress bar; on
 * success it stores the coordinates in the node and marks the chip checked.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.widget.ProgressBar
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.logW
import com.quadatro.orgovik.system.extensions.showToast
import com.quadatro.uikit.multilineChips.MultilineChip
import app.location.LocationHelper

class GeopointLocationCallback(
    val progressBar: ProgressBar,
    val chip: MultilineChip,
    val nodeStruct: NodeStructureHolder,
    val binder: ChipWaitBinder,
) : LocationHelper.LocationCallback {
    override fun onUnavailable() {
        progressBar.hide()
        // Only the binder's root view is used here, as the context for toasts.
        showToast(binder.rootView.context, strings.StringDecoder.decode(-1472227570019279L))
    }

    override fun onLocationReceived(latLng: LocationHelper.LatLng) {
        progressBar.hide()
        chip.isChecked = true
        // Stored as latitude and longitude joined by a comma, e.g. 55.75 and 37.62 give
        // "55.75,37.62".
        nodeStruct.setText("${latLng.latitude}," + "${latLng.longitude}")
        nodeStruct.onResultChanged()
        chip.text = strings.StringDecoder.decode(-1471914037406671L)
        showToast(binder.rootView.context, strings.StringDecoder.decode(-1472051476360143L))
        logW(strings.StringDecoder.decode(-1472133080738767L)) { nodeStruct.text }
    }
}
