/*
 * Sorts ColumnStructure items by ascending getNumber() via compareValues, which puts a null number
 * before any non-null one.
 */
package com.quadatro.orgovik.features.polls.presentation.view;

import com.quadatro.core.data.model.ColumnStructure;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ColumnNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ColumnStructure) a).getNumber(), ((ColumnStructure) b).getNumber());
    }
}
