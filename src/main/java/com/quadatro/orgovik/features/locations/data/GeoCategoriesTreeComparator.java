package com.quadatro.orgovik.features.locations.data;

import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders geo categories by title through compareValues. Both arguments must be
 * GeoCategoriesTreeObj, or the cast throws.
 */
public final class GeoCategoriesTreeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((GeoCategoriesTreeObj) obj).getTitle(), ((GeoCategoriesTreeObj) obj2).getTitle());
    }
}
