/*
 * Switches the acceptance dialog between its check list and its reject section when a checkbox
 * changes: checking shows the list and hides the reject section, and unchecking does the reverse.
 */
package com.quadatro.orgovik.features.global.presentation

import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show

class AcceptanceCheckChangeListener(val acceptanceDialog: AcceptanceDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        // Only the checked flag matters and the button argument is ignored. Both views are looked
        // up again on every change and cast as non-null, so both must exist in the dialog layout
        // or the cast throws.
        if (checked) {
            (acceptanceDialog.`_$_findCachedViewById`(R.id.rvCheckList) as RecyclerView).show()
            (acceptanceDialog.`_$_findCachedViewById`(R.id.clReject) as ConstraintLayout).hide()
        } else {
            (acceptanceDialog.`_$_findCachedViewById`(R.id.rvCheckList) as RecyclerView).hide()
            (acceptanceDialog.`_$_findCachedViewById`(R.id.clReject) as ConstraintLayout).show()
        }
    }
}
