/*
 * Copies the producer picked in a spinner into the FilterFragment's local filter state. When the
 * spinner fires a selection, the name at that position is read from the fragment's producer list
 * and set on the current FilterState. The same LiveData is then set again so that its observers
 * are notified. The spinner's items must match the order of getProducerNames().
 */
package com.quadatro.orgovik.features.tasklist.presentation.view;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.quadatro.orgovik.features.tasklist.data.FilterState;

public final class ProducerSpinnerListener
implements
AdapterView.OnItemSelectedListener {

  /**
   * The fragment owns both the filter LiveData and the producer list that this listener reads.
   */
  public final FilterFragment fragment;

  public ProducerSpinnerListener(FilterFragment fragment) {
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
        // position indexes getProducerNames() directly, so a spinner with more entries than that
        // list would throw here.
        currentState.setProducer(this.fragment.getProducerNames().get(position));
      }

      // The FilterState was changed in place, so setting the same object again is what notifies
      // observers. A null value is passed on as null.
      filterStateData.setValue(value);
    } else {
      selectionSeen = true;
    }
  }
}
