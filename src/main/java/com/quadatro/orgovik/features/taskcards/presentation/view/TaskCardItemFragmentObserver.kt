/*
 * Rebinds the fragment's task when any change arrives and the shared updateSignal value equals its
 * pendingId.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view

import androidx.lifecycle.Observer

class TaskCardItemFragmentObserver(val fragment: TaskCardItemFragment) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (TaskCardItemFragment.updateSignal.value == fragment.pendingId) {
            fragment.bindTask()
        }
    }
}
