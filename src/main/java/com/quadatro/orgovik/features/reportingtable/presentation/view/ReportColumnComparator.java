/*
 * Puts ColumnStructure items in ascending getNumber() order for report columns; a null number
 * comes first.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view;

import com.quadatro.core.data.model.ColumnStructure;

import java.util.Comparator;

public final class ReportColumnComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ColumnStructure) a).getNumber(), ((ColumnStructure) b).getNumber());
    }
}
