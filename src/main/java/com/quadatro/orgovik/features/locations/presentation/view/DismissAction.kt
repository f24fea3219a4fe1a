/*
 * Closes the bottom sheet once a save completes, first marking its behavior hideable.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissAction(private val dialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        dialog.behavior.isHideable = true
        dialog.dismiss()
    }
}
