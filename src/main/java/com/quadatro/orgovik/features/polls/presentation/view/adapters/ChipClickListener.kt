/*
 * Handles a tap on the chip in a wait-style question row. The row's validator decides whether to
 * start a location request or to show its message in the row's error view.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.uikit.multilineChips.MultilineChip
import app.location.LocationHelper

class ChipClickListener(
    val binder: ChipWaitBinder,
    val item: NodeStructureHolder,
    val progressBar: ProgressBar,
    val chip: MultilineChip
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The validator returns (ok, message). Only the first element picks the branch, and the
        // second is the text shown when it fails.
        val pair = binder.validator(item.structure)
        if (pair.first) {
            binder.rootView.findViewById<TextView>(R.id.tvError).hide()
            progressBar.show()
            // The callback gets the same progress bar, chip, item and binder used here.
            LocationHelper.requestLocation(binder.rootView.context,binder.rootView,
                GeopointBinderCallback(progressBar, chip, item,binder))
        } else {
            binder.rootView.findViewById<TextView>(R.id.tvError).show()
            binder.rootView.findViewById<TextView>(R.id.tvError).text = pair.second
            binder.bound = true
        }
    }
}
