/*
 * One shared dismiss listener for an AppCompat popup menu, whose callback reads the fragment's
 * static instance but makes no call on it.
 */
package com.quadatro.orgovik.features.locations.presentation.view;

import androidx.appcompat.widget.PopupMenu;

public final class LocationsMenuListener implements PopupMenu.OnDismissListener {
    public static final LocationsMenuListener INSTANCE = new LocationsMenuListener();

    @Override // androidx.appcompat.widget.PopupMenu.OnDismissListener
    public final void onDismiss(PopupMenu popupMenu) {
        LocationsFragment locationsFragment = LocationsFragment.instance;
    }
}
