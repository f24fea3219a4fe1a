package com.quadatro.orgovik.features.polls.presentation.view;

import com.quadatro.core.data.model.ColumnStructure;

import java.util.Comparator;

/**
 * Both arguments must be ColumnStructure. Only getNumber() decides the result.
 */
public final class ColumnNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ki.a_2.b(((ColumnStructure) a).getNumber(), ((ColumnStructure) b).getNumber());
    }
}
