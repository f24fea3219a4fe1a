/*
 * Sorts strings in natural order through compareValues, with null placed before any non-null
 * value, and non-String arguments make the cast throw.
 */
package com.quadatro.orgovik.features.content.presentation.view;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ContentStringComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((String) obj, (String) obj2);
    }
}
