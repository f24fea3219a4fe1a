/*
 * String predicate with two shared instances, each of which tests for equality with a fixed
 * decoded string, one string per kind.
 */
package com.quadatro.orgovik.features.locations.presentation.view;

import java.util.function.Predicate;

import strings.StringDecoder;

public final class LocationPredicate implements Predicate {


    public static final LocationPredicate GEO_TREE_FILTER = new LocationPredicate(0);
    public static final LocationPredicate LOCATIONS_FILTER = new LocationPredicate(1);

    public final int kind;

    public LocationPredicate(int i) {
        this.kind = i;
    }

    /**
     * The input must be a non-null String: another type fails the cast, and null throws
     * NullPointerException on the equals call.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((String) obj).equals(StringDecoder.decode(-1802867037367247L));
            default:
                return ((String) obj).equals(StringDecoder.decode(-1809906488765391L));
        }
    }
}
