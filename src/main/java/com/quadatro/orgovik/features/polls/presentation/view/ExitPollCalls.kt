package com.quadatro.orgovik.features.polls.presentation.view

import android.view.View
import app.location.LocationHelper
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.orgovik.system.extensions.fadeOut

/** Fades [view] out. */
fun fadeOut(view: View) = view.fadeOut()

/** Shows [shown] (the speech button of the exit poll). */
@Suppress("UNUSED_PARAMETER")
fun com.quadatro.orgovik.AppUtils.revealView(id: Long, view: View, shown: View) {
    shown.visibility = View.VISIBLE
}

/**
 * Stores the device's location as the answer of the exit poll's GEOPOINT [column], as
 * "latitude,longitude"; without a location the answer stays as it is.
 */
class GeoPointCallback(
    private val fragment: ExitPollCardFragment,
    private val column: ColumnStructure
) : LocationHelper.LocationCallback {
    override fun onLocationReceived(latLng: LocationHelper.LatLng) {
        fragment.viewModel.setAnswer(column, "${latLng.latitude},${latLng.longitude}")
    }

    override fun onUnavailable() {}
}

/** The voter poll card's click on a single choice: the card saves its answers. */
object VoterPollCardOnViewInit {
    fun onClick(fragment: VoterPollCardFragment, v: View) = fragment.onSaveClick()
}
