/*
 * Copies the done checkbox state straight into the view model event's isDone flag; nothing is
 * written when there is no event.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import android.widget.CompoundButton

class DoneCheckListener(private val fragment: EventCardFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        //Save changes
        fragment.viewModel.event?.isDone = isChecked
    }
}
