/*
 * Saves a toggle's checked state: each change writes isChecked as a boolean into the fragment's
 * viewModel.prefs under a key from StringDecoder.decode.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.widget.CompoundButton
import androidx.core.content.edit

class PollCheckedListener(
    private val fragment: FlatPollCardFragment
): CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean)
    {
        with(fragment)
        {
            viewModel.prefs.edit { putBoolean(strings.StringDecoder.decode(-1399105751804879L), isChecked) }
        }
    }
}
