/*
 * Fills the request card's views from a Request: text fields, priority, credibility, the
 * member-address checkbox, and an address chain read from the view model's current request. Each
 * address level's value decides whether the next level's row is enabled, and later blocks override
 * states set by earlier ones. After the map is updated, a non-editable request or an editable nav
 * argument disables every input row and hides member actions, overriding the address enabling
 * above.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.mapper.dateTimeFormat
import com.quadatro.core.data.model.Request
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.uikit.OutlineButton
import com.quadatro.uikit.textField.BugContainer
import java.util.Date
import strings.StringDecoder

/**
 * The suppression covers the credibility label, which is built by string concatenation.
 */
@SuppressLint("SetTextI18n")
internal fun RequestCardFragment.bindRequest(request: Request) {
    with(requireView()) {
        findViewById<AppCompatEditText>(R.id.etTitle).setText(request.name, TextView.BufferType.EDITABLE)
        findViewById<TextView>(R.id.tvStatus).text = StringDecoder.decode(-1654643421014991L)
        findViewById<TextView>(R.id.tvPlannedToFinishedAt)?.setTextColor(primaryTextColor)
        // A null planned date becomes Date(0), so the field then shows the formatted epoch start
        // rather than staying empty.
        findViewById<TextView>(R.id.tvPlannedToFinishedAt).text =
            dateTimeFormat.format(Date(request.plannedToFinishedAt ?: 0L))
        findViewById<TextInputEditText>(R.id.etDescription).setText(request.description, TextView.BufferType.EDITABLE)
        // A null priority shows a fixed decoded fallback text.
        findViewById<TextView>(R.id.tvPriority).text = request.priority ?: StringDecoder.decode(-1654660600884175L)
        // Credibility is scaled by ten as a Float, so 7 shows as "70.0%" and null shows as "0.0%".
        findViewById<TextView>(R.id.credibilityPercent).text = "${(request.credibility ?: 0L) * 10.0f}%"
        // The seek bar holds the unscaled value, so each step of progress equals ten percent on
        // the label above.
        findViewById<AppCompatSeekBar>(R.id.credibilityPicker).progress = request.credibility?.toInt() ?: 0
        findViewById<CheckBox>(R.id.isSameAsMemBerAddress).isChecked = request.sameLocationAsMember ?: false
        findViewById<AppCompatEditText>(R.id.requestApartmentEt).setText(request.flat, TextView.BufferType.EDITABLE)

        // Address fields are unlocked step by step: each level becomes editable once the previous one is filled
        val address = viewModel.currentRequest()?.address
        // When a municipality is set, the city row unlocks and street and house are locked again;
        // the town and street blocks below may re-enable them. For example, with municipality and
        // town present and street null, the result is city and street enabled and house disabled.
        findViewById<TextView>(R.id.requestMunicipalityEt).text = address?.municipalityName?.also {
            findViewById<LinearLayout>(R.id.requestCity).apply { isEnabled = true; alpha = 1.0f }
            findViewById<LinearLayout>(R.id.requestStreet).apply { isEnabled = false; alpha = 0.5f }
            findViewById<LinearLayout>(R.id.requestHouse).apply { isEnabled = false; alpha = 0.5f }
        } ?: run {
            findViewById<LinearLayout>(R.id.requestCity).apply { isEnabled = false; alpha = 0.5f }
            findViewById<LinearLayout>(R.id.requestStreet).apply { isEnabled = false; alpha = 0.5f }
            findViewById<LinearLayout>(R.id.requestHouse).apply { isEnabled = false; alpha = 0.5f }
            StringDecoder.decode(-1654707845524431L)
        }
        // This block touches only street and house, so the city state set by the municipality
        // block stands.
        findViewById<TextView>(R.id.requestCityEt).text = address?.townName?.also {
            findViewById<LinearLayout>(R.id.requestStreet).apply { isEnabled = true; alpha = 1.0f }
            findViewById<LinearLayout>(R.id.requestHouse).apply { isEnabled = false; alpha = 0.5f }
        } ?: run {
            findViewById<LinearLayout>(R.id.requestStreet).apply { isEnabled = false; alpha = 0.5f }
            findViewById<LinearLayout>(R.id.requestHouse).apply { isEnabled = false; alpha = 0.5f }
            StringDecoder.decode(-1654755090164687L)
        }
        findViewById<TextView>(R.id.requestStreetEt).text = address?.streetName?.also {
            findViewById<LinearLayout>(R.id.requestHouse).apply { isEnabled = true; alpha = 1.0f }
        } ?: run {
            findViewById<LinearLayout>(R.id.requestHouse).apply { isEnabled = false; alpha = 0.5f }
            StringDecoder.decode(-1654802334804943L)
        }
        // The house row has no next row to unlock; its text uses one fallback when there is no
        // address at all and another when only the number is missing.
        findViewById<TextView>(R.id.requestHouseEt).text = if (address == null) {
            StringDecoder.decode(-1654849579445199L)
        } else {
            address.houseNumber ?: StringDecoder.decode(-1654896824085455L)
        }

        findViewById<OutlineButton>(R.id.btnSave).apply {
            // A null editable flag counts as editable, and only an explicit false hides Save.
            // navArgs.editable (the executor's read-only card) does not affect this button.
            visibility = if (request.editable != false) View.VISIBLE else View.GONE
        }
        showPlaceOnMap(request)
        // This runs after the address chain, so disabling here wins over any rows enabled above;
        // moving it earlier would leave read-only cards partly editable.
        if (request.editable == false || navArgs.editable) {
            findViewById<ImageView>(R.id.btnMemberActions).hide()
            listOf(
                findViewById<AppCompatEditText>(R.id.etTitle), findViewById<BugContainer>(R.id.tilDescription),
                findViewById<LinearLayout>(R.id.llPriority), findViewById<LinearLayout>(R.id.plannedToFinishedAtDate),
                findViewById<AppCompatSeekBar>(R.id.credibilityPicker), findViewById<CheckBox>(R.id.isSameAsMemBerAddress),
                findViewById<LinearLayout>(R.id.requestMunicipality), findViewById<LinearLayout>(R.id.requestCity),
                findViewById<LinearLayout>(R.id.requestStreet), findViewById<LinearLayout>(R.id.requestHouse),
                findViewById<LinearLayout>(R.id.requestApartment)
            ).forEach {
                it.isEnabled = false
            }
        }
    }
}
