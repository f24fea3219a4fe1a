/*
 * Navigation arguments that hold a single location id, with 0 used when none is given. fromBundle
 * rebuilds the arguments from a Bundle, and equality and hashing use the id alone.
 */
package com.quadatro.orgovik.features.locations.presentation.view;

import android.os.Bundle;
import androidx.navigation.NavArgs;

import app.helpers.ViewHelpers;

import strings.StringDecoder;

public final class LocationsFragmentArgs2 implements NavArgs {


    public final long locationId;

    public LocationsFragmentArgs2() {
        this(0L);
    }

    public static final LocationsFragmentArgs2 fromBundle(Bundle bundle) {
        // When the helper's key check fails, the id falls back to 0, which matches the no-argument
        // constructor.
        long locationId = ViewHelpers.hasBundleKey(-1800238517382095L, bundle, LocationsFragmentArgs2.class, -1800268582153167L) ? bundle.getLong(StringDecoder.decode(-1800328711695311L)) : 0L;
        return new LocationsFragmentArgs2(locationId);
    }

    public LocationsFragmentArgs2(long j) {
        this.locationId = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationsFragmentArgs2)) {
            return false;
        }
        return this.locationId == ((LocationsFragmentArgs2) obj).locationId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so an id of 5 hashes to 5.
        return Long.hashCode(this.locationId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(-1789990725413839L));
        return ViewHelpers.appendLongAndBuild(builder, this.locationId, ')');
    }
}
