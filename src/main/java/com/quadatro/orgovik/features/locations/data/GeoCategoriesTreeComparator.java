package com.quadatro.orgovik.features.locations.data;

import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj;

import java.util.Comparator;

import sorting.CollatorHelper;

/**
 * Orders geo categories by title through CollatorHelper. Both arguments must be
 * GeoCategoriesTreeObj, or the cast throws.
 */
public final class GeoCategoriesTreeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return CollatorHelper.compareValues(((GeoCategoriesTreeObj) obj).getTitle(), ((GeoCategoriesTreeObj) obj2).getTitle());
    }
}
