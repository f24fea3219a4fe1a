/*
 * Formats pie slice labels: the value goes through String.format with a decoded prefix plus "1f"
 * as the pattern, and a second decoded string is appended.
 */
package app.chart

import com.quadatro.uikit.chart.PieView
import strings.StringDecoder
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class PieValueFormatter(val pieView:PieView):ValueFormatter(){
    override fun getPieLabel(value:Float, pieEntry:PieEntry?):String=String.format(StringDecoder.decode(-957149322079183L)+"1f", value)+StringDecoder.decode(-957072012667855L)
}
