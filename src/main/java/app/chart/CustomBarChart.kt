/*
 * Configures an MPAndroidChart bar chart for a stripped-down look once it is inflated. The right
 * axis, axis labels, grid lines, markers, description and legend are switched off, the x axis sits
 * at the bottom with a step of 1, and a BarChartAnimRenderer replaces the default renderer.
 * setData takes a list of BarEntry values, adds them to the dataset property, wraps that in
 * BarData with a fixed bar width and redraws.
 */
package app.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.quadatro.core.system.dialogs.parseColorValue
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

class CustomBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):BarChart(context, attrs) {
    companion object {
        @JvmField
        val COLORS: List<Int> = listOf(
            parseColorValue(-956728415284175L),
            parseColorValue(-956762775022543L),
            parseColorValue(-956797134760911L),
            parseColorValue(-956831494499279L),
            parseColorValue(-956865854237647L),
            parseColorValue(-956900213976015L),
            parseColorValue(-956934573714383L),
            parseColorValue(-956968933452751L),
            parseColorValue(-957003293191119L),
            parseColorValue(-957037652929487L)
        )
    }

    public override fun onFinishInflate(){
        super.onFinishInflate()
        axisRight.isEnabled=false
        xAxis.position=XAxis.XAxisPosition.BOTTOM
        setFitBars(true)
        xAxis.labelCount=10
        xAxis.isGranularityEnabled=true
        xAxis.granularity=1f
        xAxis.setDrawLabels(false)
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawLabels(false)
        axisRight.setDrawGridLines(false)
        axisRight.setDrawLabels(false)
        axisLeft.isGranularityEnabled=true
        axisLeft.granularity=1f
        xAxis.setDrawGridLines(false)
        setDrawMarkers(false)
        description.isEnabled=false
        legend.isEnabled=false
        renderer=BarChartAnimRenderer(this, animator, viewPortHandler, 500)
    }

    fun setData(list: List<BarEntry>){
        // Entries are appended in list order, and the data set is then handed to the chart's own
        // setData(BarData) overload.
        list.forEach{ dataset!!.addEntry(it) }
        val data=BarData(dataset)
        data.barWidth=0.25F
        setData(data)
        invalidate()
    }

    val dataset:BarDataSet? get()=null
}
