package chartdata

import com.github.mikephil.charting.data.PieEntry

/**
 * One slice of a pie chart and its legend row: its size and its title. It is the chart's own
 * entry, so a slice goes straight into the chart's data set.
 */
class PieSliceData(value: Float, val title: String) : PieEntry(value, title)
