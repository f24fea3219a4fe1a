/*
 * Casts both arguments to SupporterRow and uses compareValues on the names, which puts a null name
 * before any non-null one.
 */
package com.quadatro.orgovik.features.supporters.domain;

import com.quadatro.orgovik.features.supporters.data.SupporterRow;

import java.util.Comparator;

// Orders supporter rows by name.
public final class SupporterComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((SupporterRow)o1).getName(), ((SupporterRow)o2).getName());
    }
}
