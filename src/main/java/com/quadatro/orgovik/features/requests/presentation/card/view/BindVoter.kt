/*
 * Shows the requester block filled from a VoterUI, or hides it and shows the choose-member button
 * for any other value, null included. The name, address and status lines are each built by
 * dropping null parts and joining the rest with decoded separators through identity transforms.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import strings.StringDecoder

internal fun RequestCardFragment.bindVoter(voterUI: Any?) {
    with(requireView()) {
        when (voterUI) {
            is VoterUI -> {
                // Parts run last, first, middle name; missing ones are skipped, so no doubled
                // separators appear.
                findViewById<TextView>(R.id.tvRequesterName).text =
                    listOfNotNull(voterUI.lastName, voterUI.firstName, voterUI.middleName)
                        .joinToString(separator = StringDecoder.decode(-1670079533476815L), transform = nameTransform)
                // House and flat get decoded prefixes only when present, because let skips nulls
                // before listOfNotNull filters them.
                findViewById<TextView>(R.id.tvRequesterAddress).text =
                    listOfNotNull(
                        voterUI.municipality,
                        voterUI.township,
                        voterUI.street,
                        voterUI.house?.let { StringDecoder.decode(-1670088123411407L) + it },
                        voterUI.flat?.let { StringDecoder.decode(-1670109598247887L) + it }
                    ).joinToString(separator = StringDecoder.decode(-1670131073084367L), transform = addressTransform)
                // Age comes first, then social statuses; a null status list counts as empty.
                findViewById<TextView>(R.id.tvRequesterStatus).text =
                    (listOfNotNull(voterUI.ageString) + (voterUI.socialStatuses ?: emptyList()))
                        .joinToString(separator = StringDecoder.decode(-1670143957986255L), transform = statusTransform)
                findViewById<TextView>(R.id.tvRequesterPhone).text = voterUI.phone
                findViewById<ConstraintLayout>(R.id.clRequester).show()
                findViewById<ConstraintLayout>(R.id.btnChooseMember).hide()
            }

            else -> {
                findViewById<ConstraintLayout>(R.id.clRequester).hide()
                findViewById<ConstraintLayout>(R.id.btnChooseMember).show()
            }
        }
    }
}
