/*
 * Types declared earlier in their enum sort first. Locations of equal type compare as 0, and
 * arguments that are not Location throw ClassCastException.
 */
package com.quadatro.orgovik.features.analitycs.domain;

import com.quadatro.core.data.model.Location;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders locations by the ordinal of their type
public final class LocationOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        // compareValues compares the two boxed ordinals by natural int order.
        return ComparisonsKt.compareValues(((Location) t1).getType().ordinal(),
                ((Location) t2).getType().ordinal());
    }
}
