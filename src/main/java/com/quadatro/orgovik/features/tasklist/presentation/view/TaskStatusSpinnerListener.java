/*
 * Copies the task status chosen in a spinner into the FilterFragment's local filter state. Each
 * selection after the first looks up the status at that position in getTaskStatuses(), sets it on
 * the current FilterState, and sets the same LiveData again to notify observers. The spinner
 * entries must keep the same order as that list.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.quadatro.orgovik.features.tasklist.data.FilterState;

public final class TaskStatusSpinnerListener
implements
AdapterView.OnItemSelectedListener {

  public final FilterFragment fragment;

  public TaskStatusSpinnerListener(FilterFragment fragment) {
    this.fragment = fragment;
  }

  // The first selection event is ignored.
  public boolean selectionSeen;

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    if (selectionSeen) {
      final MutableLiveData filterStateData = this.fragment.getLocalFilterState();
      final FilterState value = (FilterState) this.fragment.getLocalFilterState().getValue();
      FilterState currentState = value;

      if (currentState != null) {
        // The spinner position is used as an index into getTaskStatuses(), so both must have the
        // same length and order.
        currentState.setTaskStatus(this.fragment.getTaskStatuses().get(position));
      }

      // Setting the same object again makes LiveData push the in-place change. If no state exists,
      // null is set again and nothing is changed.
      filterStateData.setValue(value);
    } else {
      selectionSeen = true;
    }
  }
}
