/*
 * Compares two ColumnStructure values by getNumber() in ascending order; a null number sorts first
 * under compareValues.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel;

import com.quadatro.core.data.model.ColumnStructure;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PollColumnComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ColumnStructure) a).getNumber(), ((ColumnStructure) b).getNumber());
    }
}
