/*
 * Compares two strings through Kotlin's compareValues, so null ranks lowest and other values
 * follow String order, and any non-String argument throws on the cast.
 */
package com.quadatro.orgovik.features.content.presentation.view;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ContentStringOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((String) obj, (String) obj2);
    }
}
