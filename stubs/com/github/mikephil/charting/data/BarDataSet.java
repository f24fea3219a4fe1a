// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
