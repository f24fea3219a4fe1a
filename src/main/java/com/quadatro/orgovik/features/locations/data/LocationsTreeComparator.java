package com.quadatro.orgovik.features.locations.data;

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders locations by title through compareValues. Both arguments must be LocationsTreeObj, or
 * the cast throws.
 */
public final class LocationsTreeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((LocationsTreeObj) obj).getTitle(), ((LocationsTreeObj) obj2).getTitle());
    }
}
