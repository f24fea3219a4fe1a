/*
 * Orders report ColumnStructure entries by getNumber() ascending; equal numbers return 0 and keep
 * their relative order under stable sorting.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view;

import com.quadatro.core.data.model.ColumnStructure;

import java.util.Comparator;

public final class ReportColumnOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ColumnStructure) a).getNumber(), ((ColumnStructure) b).getNumber());
    }
}
