/*
 * Writes the task type chosen in a spinner into the FilterFragment's local FilterState. Selections
 * after the first map the position to an entry of getTaskTypes(), change the current state in
 * place, and set the LiveData again so that observers see the new filter.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.quadatro.orgovik.features.tasklist.data.FilterState;

public final class TaskTypeSpinnerListener
implements
    AdapterView.OnItemSelectedListener {

  public final FilterFragment fragment;

  public TaskTypeSpinnerListener(FilterFragment fragment) {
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
        // position must be valid for getTaskTypes(); the spinner is expected to list the types in
        // the same order.
        currentState.setTaskType(this.fragment.getTaskTypes().get(position));
      }

      // The same object goes back into the LiveData so that observers get a change notification
      // even though no new state was made.
      filterStateData.setValue(value);
    } else {
      selectionSeen = true;
    }
  }
}
