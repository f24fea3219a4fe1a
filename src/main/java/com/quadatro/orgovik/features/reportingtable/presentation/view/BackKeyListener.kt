/*
 * Consumes the back key's release for the voters table fragment, popping back to the locations
 * screen when needSkipFlat is set and otherwise navigating up.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quadatro.orgovik.R

class BackKeyListener(
    private val fragment: VotersTableFragment
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val fr = fragment

        with(fr) {
            // Key presses and other keys fall through as unhandled.
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (needSkipFlat) {
                    findNavController().popBackStack(R.id.locationsFragment, false)
                } else findNavController().navigateUp()
                return true
            }
        }
        return false
    }
}
