/*
 * Hides all five request address rows when the member's address is used, and shows them otherwise.
 * Only visibility changes here; the enabled states set by bindRequest are left as they were, so
 * rows shown again keep whatever locks were last applied.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.view.View
import android.widget.LinearLayout
import com.quadatro.orgovik.R

internal fun RequestCardFragment.setAddressVisibility(isMemberAddress: Boolean) {
    with(requireView()) {
        findViewById<LinearLayout>(R.id.requestMunicipality).visibility = if (isMemberAddress) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.requestCity).visibility = if (isMemberAddress) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.requestStreet).visibility = if (isMemberAddress) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.requestHouse).visibility = if (isMemberAddress) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.requestApartment).visibility = if (isMemberAddress) View.GONE else View.VISIBLE
    }
}
