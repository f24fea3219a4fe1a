/*
 * Runs the dialog's onCloseAction for any button click, whatever which is, and does nothing if it
 * is unset.
 */
package com.quadatro.orgovik.system.widget

import android.content.DialogInterface

class QuestionDialogClickListener(
    private val dialog: QuestionDialog
): DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialog.onCloseAction?.invoke()
    }
}
