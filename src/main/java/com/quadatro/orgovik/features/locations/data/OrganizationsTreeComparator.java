package com.quadatro.orgovik.features.locations.data;

import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj;

import java.util.Comparator;

import sorting.CollatorHelper;

/**
 * Orders organizations by title through CollatorHelper. Both arguments must be
 * OrganizationsTreeObj, or the cast throws.
 */
public final class OrganizationsTreeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return CollatorHelper.compareValues(((OrganizationsTreeObj) obj).getTitle(), ((OrganizationsTreeObj) obj2).getTitle());
    }
}
