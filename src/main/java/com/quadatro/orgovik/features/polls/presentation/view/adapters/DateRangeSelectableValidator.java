/*
 * Validates dates for a Material date picker against an optional lower bound and an optional upper
 * bound, each with its own inclusive flag. Dates and bounds are compared as plain long values. A
 * null pair removes that side's limit, so with both null every date passes.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters;

import android.os.Parcel;

import com.google.android.material.datepicker.CalendarConstraints;

import kotlin.Pair;

public final class DateRangeSelectableValidator implements CalendarConstraints.DateValidator {

    public final Pair<Long, Boolean> startRange;

    public final Pair<Long, Boolean> endRange;

    public DateRangeSelectableValidator(Pair<Long, Boolean> startRange, Pair<Long, Boolean> endRange) {
        this.startRange = startRange;
        this.endRange = endRange;
    }

    @Override
    public boolean isValid(long date) {
        // Both flags start at 1, meaning passing, so a side with no bound never rejects a date.
        int outOfStart = 1;
        int outOfEnd = 1;

        if (startRange != null) {
            boolean inclusive = startRange.getSecond();
            Number bound = startRange.getFirst();
            // With start (100, inclusive), date 100 passes; with start (100, exclusive), it fails.
            outOfStart = inclusive ? (date >= bound.longValue() ? 1 : 0) : (date > bound.longValue() ? 1 : 0);
        }
        if (outOfStart != 0 && endRange != null) {
            boolean inclusive = endRange.getSecond();
            Number bound = endRange.getFirst();
            // With end (200, exclusive), date 200 fails and 199 passes; with end (200, inclusive),
            // 200 passes.
            outOfEnd = inclusive ? (date <= bound.longValue() ? 1 : 0) : (date < bound.longValue() ? 1 : 0);
        } else {
            // Reached when the start check failed, giving false at once, or when endRange is null,
            // giving the start result.
            return outOfStart != 0;
        }
        return outOfStart != 0 && outOfEnd != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
