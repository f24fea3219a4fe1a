/*
 * Mode 0 dismisses the filter fragment; any other mode opens the task type spinner by performing a
 * click on it, as a tap would.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.view.View
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.ReselectableSpinner

class FilterDialogClickListener(
    val fragment: FilterFragment,
    val mode: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> fragment.dismiss()
            else -> {
                (fragment.`_$_findCachedViewById`(R.id.spinnerTaskType) as ReselectableSpinner).performClick()
            }
        }
    }
}
