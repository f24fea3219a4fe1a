/*
 * Draws a pie chart as a thin ring with rounded slices, showing percentage values outside each
 * slice and no legend, description or entry labels. The data set is built at construction. The
 * chart settings and the binding of that set to the chart happen only in onFinishInflate, so they
 * apply to a view inflated from layout.
 */
package com.quadatro.uikit.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.data.PieDataSet
import com.quadatro.core.system.dialogs.parseColorValue
import com.quadatro.orgovik.R
import app.chart.PieValueFormatter
import strings.StringDecoder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData

class PieView(
    context: Context, attrs: AttributeSet?
) : PieChart(context, attrs) {

    /**
     * Starts with no entries. Slice i takes color i of sliceColors, and colors repeat from the
     * first after seven entries.
     */
    val dataset = PieDataSet(
        mutableListOf(),
        StringDecoder.decode(-957114962340815L)
    ).apply {
        colors = sliceColors
        sliceSpace = 0f
        setDrawValues(true)
        valueTextSize = 14f
        valueLinePart1Length = 0.1f
        valueLinePart2Length = 0.2f
        valueFormatter = PieValueFormatter(this@PieView)
        // Leader lines are still drawn but invisible, so each outside value appears to float
        // beside its slice.
        valueLineColor = context.getColor(android.R.color.transparent)
        yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        setValueTextColors(sliceColors)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setDrawMarkers(false)
        setUsePercentValues(true)
        description.isEnabled = false
        legend.isEnabled = false
        holeRadius = 80f
        setDrawEntryLabels(false)
        setDrawRoundedSlices(true)
        data = PieData(dataset)
    }

    companion object {
        val sliceColors = listOf(
            (-957394135215055L).parseColorValue(),
            (-957428494953423L).parseColorValue(),
            (-957462854691791L).parseColorValue(),
            (-957497214430159L).parseColorValue(),
            (-957531574168527L).parseColorValue(),
            (-957565933906895L).parseColorValue(),
            (-957600293645263L).parseColorValue()
        )
    }
}
