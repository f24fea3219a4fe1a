/*
 * Value key that pairs a location id with a list position, and two keys are equal only when both
 * parts match.
 */
package com.quadatro.orgovik.features.locations.presentation.view;

import app.helpers.ViewHelpers;

import strings.StringDecoder;

public final class LocationKey {


    public final long locationId;
    public final int position;


    public LocationKey(long j, int i) {
        this.locationId = j;
        this.position = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationKey)) {
            return false;
        }
        LocationKey locationKey = (LocationKey) obj;
        if (this.locationId != locationKey.locationId) {
            return false;
        }
        return this.position == locationKey.position;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 times the id's hash plus the position, so id 2 and position 3
        // give 31 times 2 plus 3, which is 65.
        return Integer.hashCode(this.position) + (Long.hashCode(this.locationId) * 31);
    }

    @Override
    public String toString() {
        // Helpers append the id and then the position, and the text is closed with ')'.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(-1793680102321103L));
        ViewHelpers.appendLongs(builder, this.locationId, -1793778886568911L);
        return ViewHelpers.appendIntAndBuild(builder, this.position, ')');
    }
}
