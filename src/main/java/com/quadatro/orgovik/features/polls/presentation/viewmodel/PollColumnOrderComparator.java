/*
 * Sorts ColumnStructure entries by ascending getNumber(); arguments of any other type fail the
 * cast with ClassCastException.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel;

import com.quadatro.core.data.model.ColumnStructure;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PollColumnOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ColumnStructure) a).getNumber(), ((ColumnStructure) b).getNumber());
    }
}
