/*
 * Routes clicks by version: 0 enables full mode; otherwise a read-only location pops back to the
 * locations and then the task trees screen, and an editable one asks the view model to finish with
 * the load screen.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.quadatro.orgovik.R

class VotersTableClickListener(
    private val fragment: VotersTableFragment,
    private val version: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (version) {
            0 -> fragment.onEnableFullModeClick(view)
            else -> with(fragment) {
                if (getNavArgs().location!!.readonlyMode) {
                    findNavController().popBackStack(R.id.locationsFragment, false)
                    findNavController().popBackStack(R.id.taskTreesFragment, false)
                } else getTableViewModel().execute {
                    postFinish(fragment, showLoadScreen = true)
                }
            }
        }
    }
}
