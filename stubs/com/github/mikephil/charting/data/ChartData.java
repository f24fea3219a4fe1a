// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets shown together by one chart. */
public abstract class ChartData<T extends DataSet<?>> {
    protected final List<T> mDataSets = new ArrayList<>();

    @SafeVarargs
    protected ChartData(T... dataSets) {
        if (dataSets == null) return;
        for (T set : dataSets) {
            if (set != null) mDataSets.add(set);
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        // With no entries this stub gives 0, unlike MPAndroidChart, whose cached extremes stay at
        // Float.MAX_VALUE and -Float.MAX_VALUE.
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
