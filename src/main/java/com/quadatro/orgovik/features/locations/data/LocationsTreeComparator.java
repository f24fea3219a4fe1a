package com.quadatro.orgovik.features.locations.data;

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj;

import java.util.Comparator;

import sorting.CollatorHelper;

/**
 * Orders locations by title through CollatorHelper. Both arguments must be LocationsTreeObj, or
 * the cast throws.
 */
public final class LocationsTreeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return CollatorHelper.compareValues(((LocationsTreeObj) obj).getTitle(), ((LocationsTreeObj) obj2).getTitle());
    }
}
