/*
 * On a failed save, this only makes the sheet hideable again and leaves it open, ignoring the
 * error.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ErrorDismissHandler(private val dialog: BottomSheetDialog) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        dialog.behavior.isHideable = true
    }
}
