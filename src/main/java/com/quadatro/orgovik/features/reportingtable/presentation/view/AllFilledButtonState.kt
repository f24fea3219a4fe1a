/*
 * Enables or disables btnAllFilled and dims it to 40% opacity while disabled, restoring full
 * opacity when it is enabled again.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.widget.Button
import com.quadatro.orgovik.R

/** Переключает состояние кнопки btnAllFilled */
internal fun VotersTableFragment.updateAllFilledButton(enabled: Boolean) {
    requireView().findViewById<Button>(R.id.btnAllFilled).isEnabled = enabled
    requireView().findViewById<Button>(R.id.btnAllFilled).alpha = if (enabled) 1.0f else 0.4f
}
