/*
 * Handles two clicks on the request card, chosen by the action code. Code 0 opens a
 * GeoPickerDialog preset with the request's saved place and sends the picked point back to the
 * fragment's onGeoPointPicked. Any other code starts an activity with an Intent built from decoded
 * strings and the phone number shown in tvRequesterPhone.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog
import com.yandex.mapkit.geometry.Point
import strings.StringDecoder

class RequestCardContactClickListener(private val fragment: RequestCardFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The point stays null when the merged request or its place is missing, and the
                // dialog then opens with no preset location.
                val point = fragment.viewModel.mergedRequest?.place?.let { Point(it.lat, it.lon) }
                val childFragmentManager = fragment.childFragmentManager
                val dialog = GeoPickerDialog()
                dialog.point = point
                dialog.onPointPicked = fragment::onGeoPointPicked
                // The dialog is added to the card fragment's child fragment manager with its class
                // name as the tag, so it is tied to the card fragment.
                childFragmentManager.beginTransaction()
                    .add(dialog, GeoPickerDialog::class.java.name)
                    .commit()
            }
            else -> {
                // The number is taken from the view's current text as it stands, and
                // fragment.view!! throws if the view no longer exists.
                fragment.startActivity(
                    Intent(
                        StringDecoder.decode(-1655717162838991L), Uri.parse(
                            StringDecoder.decode(-1655833126955983L) +
                                fragment.view!!.findViewById<TextView>(R.id.tvRequesterPhone).text
                        )
                    )
                )
            }
        }
    }

}
