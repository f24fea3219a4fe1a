// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.components;

/** The colour and label of each data set, along the bottom of the chart. */
public class Legend extends ComponentBase {
}
