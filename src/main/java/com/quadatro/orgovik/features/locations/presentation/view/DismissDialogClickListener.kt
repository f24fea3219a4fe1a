/*
 * Closes the dialog on click; the mode value selects a branch of the when, but every branch only
 * dismisses the dialog.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(val dialog: Dialog, val mode : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else ->{
                dialog.dismiss()
            }
        }
    }
}
