/*
 * Writes the address into the sheet's title view; the lookup throws if tvTitle is absent, so call
 * it on the main thread as showResultGridAddress does.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadatro.orgovik.R

suspend fun setAddressTitle(dialog: BottomSheetDialog, addressString: String) {
    dialog.findViewById<TextView>(R.id.tvTitle)!!.text = addressString
}
