package com.quadatro.orgovik.features.locations.data;

import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders organizations by title through compareValues. Both arguments must be
 * OrganizationsTreeObj, or the cast throws.
 */
public final class OrganizationsTreeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((OrganizationsTreeObj) obj).getTitle(), ((OrganizationsTreeObj) obj2).getTitle());
    }
}
