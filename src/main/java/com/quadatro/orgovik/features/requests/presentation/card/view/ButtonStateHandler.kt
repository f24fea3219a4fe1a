/*
 * Applies a RequestItem to the card's save button, giving it the item's text and a single-color
 * tint from its step state's color resource; on a card not marked editable the button is left
 * untouched.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.content.res.ColorStateList

import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.RequestItem
import com.quadatro.uikit.OutlineButton

internal fun RequestCardFragment.updateSaveButton(state: RequestItem) {
    if (navArgs.editable) {
        requireView().findViewById<OutlineButton>(R.id.btnSave).setText(state.btnText)
        requireView().findViewById<OutlineButton>(R.id.btnSave)
            .backgroundTintList = ColorStateList.valueOf(
            requireContext().getColor(state.btnStepsState.colorRes)
        )
    }
}
