/*
 * Spinner listener that writes the chosen author into the fragment's filter-state LiveData. It
 * skips the first selection event so that spinner setup does not count as a user choice.
 */
package com.quadatro.orgovik.features.content.presentation.view;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.quadatro.orgovik.features.content.data.FilterState;

public final class AuthorSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ContentFilterFragment fragment;
    // Skips the selection event fired when the spinner is first set up
    public boolean primed;

    public AuthorSpinnerListener(ContentFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        if (primed) {
            MutableLiveData localFilterState = fragment.getLocalFilterState();
            // The current FilterState is changed in place and then set again, so observers are
            // notified even though the object is the same.
            FilterState filterState = (FilterState) fragment.getLocalFilterState().getValue();
            if (filterState != null) {
                // Position i indexes the fragment's author list directly, so that list must match
                // the spinner's items in order and size.
                filterState.setAuthor(fragment.getAuthors().get(i));
            }
            // This also runs when the state is null, and then it emits null to observers.
            localFilterState.setValue(filterState);
            return;
        }
        primed = true;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
