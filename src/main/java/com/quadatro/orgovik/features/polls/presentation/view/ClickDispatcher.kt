/*
 * Click listener that dismisses the given dialog; both branches of the kind check call dismiss, so
 * kind does not change the outcome.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.app.Dialog
import android.view.View

class ClickDispatcher(
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
