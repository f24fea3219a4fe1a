/*
 * Orders ColumnStructure objects by getNumber() from low to high; equal numbers compare as 0, so a
 * stable sort keeps their order.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel;

import com.quadatro.core.data.model.ColumnStructure;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PollColumnNumberComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ColumnStructure) a).getNumber(), ((ColumnStructure) b).getNumber());
    }
}
