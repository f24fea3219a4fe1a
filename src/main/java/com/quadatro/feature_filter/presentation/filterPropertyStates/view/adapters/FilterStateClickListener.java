/*
 * Supplies one shared click listener whose onClick reads the adapter's property-delegate array
 * into a local variable and does nothing further with it.
 */
package com.quadatro.feature_filter.presentation.filterPropertyStates.view.adapters;

import android.view.View;

import kotlin.reflect.KProperty;

/**
 * Click listener whose only work is reading {@link StateListAdapter#propertyDelegates}.
 */
public final class FilterStateClickListener implements View.OnClickListener {
  public static final FilterStateClickListener instance = new FilterStateClickListener();

  @Override
  public final void onClick(View v) {
    KProperty<Object>[] properties = StateListAdapter.propertyDelegates;
  }
}
