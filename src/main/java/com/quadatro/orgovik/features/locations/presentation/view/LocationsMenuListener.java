package com.quadatro.orgovik.features.locations.presentation.view;

import androidx.appcompat.widget.p0_2;

public final class LocationsMenuListener implements p0_2.a_2 {
    public static final LocationsMenuListener INSTANCE = new LocationsMenuListener();

    @Override // androidx.appcompat.widget.p0_2.a_2
    public final void a(p0_2 popupMenu) {
        LocationsFragment locationsFragment = LocationsFragment.instance;
    }
}
