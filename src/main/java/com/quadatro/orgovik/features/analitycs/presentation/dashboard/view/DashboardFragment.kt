/*
 * Builds an analytics dashboard screen with four charts and a checklist of today's progress
 * counts. In onViewCreated, three charts are driven by combineLatest streams: each pairs a
 * one-time load of voters or tasks with the view model's latest chart data, and every emission
 * clears, refills and restyles its chart. The day-progress bar chart and the checklist are filled
 * once, synchronously, from the view model; a gesture listener then swaps the day chart between
 * 30-day and 5-day data when the horizontal zoom crosses 10. Every chart draws its x-axis through
 * the nested LabelSkipXAxisRenderer, which hides alternate labels where they crowd together.
 */
package com.quadatro.orgovik.features.analitycs.presentation.dashboard.view

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.orgovik.system.extensions.bindToView
import model.RowItem
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.MappingStep
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.ActionClickListener
import com.quadatro.core.system.dialogs.ChartSettingsClickListener
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.DialogClickListener
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.domain.DayProgressKey
import com.quadatro.orgovik.AppUtils.getProgressText
import com.quadatro.orgovik.system.extensions.debugLog
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import com.quadatro.orgovik.system.extensions.applySchedulersFlowable
import dashboard.DashboardViewModel
import dashboard.DashboardViewModelFactory
import functions.TaskFunctions
import app.analytics.functions.VoterFunctions
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dashboard.*
import kotlinx.android.synthetic.main.item_checklist.view.*
import mappers.DayChartFunctions
import strings.StringDecoder

class DashboardFragment : Fragment() {
    /**
     * Read in onCreate, so it must be injected before that call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: DashboardViewModelFactory
    /**
     * Assigned in onCreate; onViewCreated and updateDayChart read it, which works because a
     * fragment's onCreate runs before its view is created.
     */
    lateinit var viewModel: DashboardViewModel

    /**
     * These are lazy because requireContext throws before the fragment is attached; the first read
     * happens in onViewCreated or in a subscriber, and the value is cached after that.
     */
    private val typefaceLazy = lazy { ResourcesCompat.getFont(requireContext(), R.font.sfuitextregular) }
    private val secondaryColorLazy = lazy { ContextCompat.getColor(requireContext(), R.color.secondary_text) }
    private val primaryColorLazy = lazy { ContextCompat.getColor(requireContext(), R.color.primary_text) }
    /**
     * Each getter returns the cached lazy value, so the resource is looked up only once per
     * fragment instance.
     */
    val primaryColor: Int get() = primaryColorLazy.value
    val secondaryColor: Int get() = secondaryColorLazy.value
    val typeface: Typeface? get() = typefaceLazy.value

    /**
     * Computed at construction. toColorInt throws IllegalArgumentException if the decoded text is
     * not a colour string it can parse. This colour is used for the loyalty chart's line, value
     * text and circles.
     */
    val lineColor = StringDecoder.decode(-1590927581178831L).toColorInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitDashboardFragment(this)
        // The view model is scoped to this fragment, so the same instance comes back as long as
        // the fragment's ViewModelStore lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[DashboardViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view is inflated with attachToRoot set to false; the fragment manager adds it to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_dashboard,
        container,
        false
    )

    /**
     * CheckResult is suppressed because the subscriptions returned below are not stored.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // combineLatest emits only after both sources have emitted at least once. Because of
        // take(1), voters are read once, and each new dayChartData value is combined with that
        // single snapshot. LATEST keeps only the newest chart item when the subscriber falls
        // behind.
        Flowable.combineLatest(
            viewModel.source.appSettings.loadVoters()
                .take(1)
                .map(MappingStep.VOTER_JOIN_SPLITTER),
            viewModel.dayChartData.toFlowable(BackpressureStrategy.LATEST),
            DayChartFunctions.USER_FILTER as io.reactivex.functions.BiFunction<Any, Any, com.quadatro.orgovik.features.analitycs.domain.FieldsFilter>)
            .applySchedulersFlowable()
            .bindToView(view)
            .subscribeAndTrace({ it.printStackTrace() }) { fields ->
                chart.clear()
                // clear() above drops the previous data and state, so each emission rebuilds the
                // chart from scratch; only the left axis is shown.
                chart.axisRight.setEnabled(false)
                chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                // apply restyles the data set object held in fields in place; it does not make a
                // copy.
                val dataSet1 = fields.dateFrom.apply {
                    color = StringDecoder.decode(-1591601891044303L).toColorInt()
                    setDrawValues(false)
                }
                // dateTo is nullable: when it is null the apply block is skipped and null goes
                // into BarData as the second set.
                val dataSet2 = fields.dateTo?.apply {
                    color = StringDecoder.decode(-1591636250782671L).toColorInt()
                    setDrawValues(false)
                }

                val data = BarData(dataSet1, dataSet2)

                // Only dateFrom is checked. When it has no entries, fixed ranges of x 0..8 and y
                // 0..10 give the empty chart a visible grid.
                if (fields.dateFrom.entryCount == 0){
                    chart.xAxis.setAxisMinimum(0f)
                    chart.xAxis.setAxisMaximum(8f)
                    chart.axisLeft.setAxisMinimum(0f)
                    chart.axisLeft.setAxisMaximum(10f)
                }

                // With groupBars, one group is groupSpace + sets × (barWidth + barSpace) wide:
                // 0.06 + 2 × (0.45 + 0.02) = 1.0. Each group therefore fills exactly one x unit
                // and stays under one index label.
                data.barWidth = 0.45f
                chart.data = data
                // groupBars needs chart.data to be set first, because it reads the chart's
                // BarData. Starting at -0.5 makes group i span i-0.5..i+0.5, so it is centred on
                // integer x = i.
                chart.groupBars(-0.5f, 0.06f, 0.02f)
                chart.setFitBars(true)
                // IndexAxisValueFormatter turns an x value into an index into fields.fields and
                // shows an empty label for any index outside the list.
                chart.xAxis.valueFormatter = IndexAxisValueFormatter(fields.fields)
                // This sets the y minimum to 0 for every emission, whether or not the empty-data
                // branch ran above.
                chart.axisLeft.axisMinimum = 0f
                chart.xAxis.labelCount = 9

                // A new renderer is created on every emission, so its skip state and measured
                // label width start fresh. It uses the left-axis transformer because the data is
                // plotted against the left axis.
                chart.setXAxisRenderer(
                    LabelSkipXAxisRenderer(
                        chart.viewPortHandler,
                        chart.xAxis,
                        chart.getTransformer(YAxis.AxisDependency.LEFT),
                        9
                    )
                )
                // A granularity of 1 stops axis steps from landing between integer indices, where
                // the formatter would repeat a label.
                chart.xAxis.setGranularityEnabled(true)
                chart.xAxis.granularity = 1f
                chart.axisLeft.setGranularityEnabled(true)
                chart.axisLeft.granularity = 1f
                chart.xAxis.gridColor = secondaryColor
                chart.xAxis.typeface = typeface
                chart.xAxis.axisLineColor = secondaryColor
                chart.xAxis.textColor = primaryColor
                chart.xAxis.setDrawGridLines(false)
                chart.axisLeft.setDrawAxisLine(false)
                // The arguments are dash length, gap length and phase.
                chart.axisLeft.enableGridDashedLine(0.5f, 0.1f, 1f)
                chart.axisLeft.typeface = typeface
                chart.axisLeft.axisLineColor = secondaryColor
                chart.axisLeft.textColor = secondaryColor
                chart.legend.typeface = typeface
                chart.legend.textColor = primaryColor
                // Replaces the description text with a decoded string.
                chart.description = Description().apply {
                    text = StringDecoder.decode(-1591670610521039L)
                }
                // animateY takes 300 ms to grow the bars vertically; invalidate requests a redraw
                // for the new data and styling.
                chart.animateY(300)
                chart.invalidate()
            }

        // The settings button gets a DialogClickListener built from this fragment and 8.
        btnVoterChartSettings.setOnClickListener(DialogClickListener(this, 8))

        // This is the loyalty line chart. Voters are again taken once, without the splitter map,
        // and every new voterChartData value combines with them into ChartPoints.
        Flowable.combineLatest(
            viewModel.source.appSettings.loadVoters()
                .take(1),
            viewModel.voterChartData.toFlowable(BackpressureStrategy.LATEST),
            VoterFunctions.CHART_TIME_SERIES as io.reactivex.functions.BiFunction<Any, Any, com.quadatro.orgovik.features.analitycs.domain.ChartPoints>
        )
            .applySchedulersFlowable()
            .bindToView(view)
            .subscribeAndTrace({ it.printStackTrace() }) { loyalty ->

                chartLoyality.clear()
                chartLoyality.axisRight.setEnabled(false)
                chartLoyality.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                // The data set starts empty and receives loyalty.entries one at a time below, in
                // their given order.
                val dataSet1 = LineDataSet(arrayListOf<Entry>(), StringDecoder.decode(-1591949783395279L)).apply {
                    color = lineColor                 // цвет линии
                    // Values are drawn as text in lineColor. Circles are turned off, so the circle
                    // radius and colours set here show only if circles are turned back on.
                    setDrawValues(true)
                    setDrawCircles(false)
                    valueTextColor = lineColor
                    valueTextSize = 10f
                    valueTypeface = typeface
                    lineWidth = 2f
                    circleRadius = 5f
                    setCircleColors(listOf(lineColor)) // цвет точек
                    // HORIZONTAL_BEZIER smooths the line between points.
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    setDrawFilled(true)
                    // The area under the line is filled with the accent gradient drawable.
                    fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.accent_gradient)
                }
                loyalty.entries.forEach { entry -> dataSet1.addEntry(entry) }
                val data = LineData(dataSet1)
                chartLoyality.data = data

                // For an empty series only the x range is fixed to 0..8; the y range is set
                // unconditionally below.
                if (loyalty.entries.isEmpty()){
                    chartLoyality.xAxis.setAxisMinimum(0f)
                    chartLoyality.xAxis.setAxisMaximum(8f)
                }
                chartLoyality.xAxis.valueFormatter = IndexAxisValueFormatter(loyalty.labels)
                // The y axis is always fixed to -100..100; for example, a value of 120 would be
                // drawn past the top of that range.
                chartLoyality.axisLeft.axisMinimum = -100f
                chartLoyality.axisLeft.axisMaximum = 100f
                chartLoyality.xAxis.labelCount = 9

                chartLoyality.setXAxisRenderer(
                    LabelSkipXAxisRenderer(
                        chartLoyality.viewPortHandler,
                        chartLoyality.xAxis,
                        chartLoyality.getTransformer(YAxis.AxisDependency.LEFT),
                        9
                    )
                )
                chartLoyality.xAxis.setGranularityEnabled(true)
                chartLoyality.xAxis.granularity = 1f
                chartLoyality.axisLeft.setGranularityEnabled(true)
                chartLoyality.axisLeft.granularity = 1f
                chartLoyality.xAxis.gridColor = secondaryColor
                chartLoyality.xAxis.typeface = typeface
                chartLoyality.xAxis.axisLineColor = secondaryColor
                chartLoyality.xAxis.textColor = primaryColor
                chartLoyality.xAxis.setDrawGridLines(false)
                chartLoyality.axisLeft.setDrawAxisLine(false)
                chartLoyality.axisLeft.enableGridDashedLine(0.5f, 0.1f, 1f)
                chartLoyality.axisLeft.typeface = typeface
                chartLoyality.axisLeft.axisLineColor = secondaryColor
                chartLoyality.axisLeft.textColor = secondaryColor
                chartLoyality.legend.typeface = typeface
                chartLoyality.legend.textColor = primaryColor
                chartLoyality.description = Description().apply {
                    text = StringDecoder.decode(-1592009912937423L)
                }
                chartLoyality.animateY(300)
                chartLoyality.invalidate()
            }

        // The loyalty settings button uses ActionClickListener with this fragment and 12.
        btnLoyalityChartSettings.setOnClickListener(ActionClickListener(this, 12))

        // This is the task chart. All tasks are read once from taskDao().observeAll() and combined
        // with each new taskChartData value into a ReportFilter that holds four bar sets and the
        // label list.
        Flowable.combineLatest(
            viewModel.source.appSettings.database.taskDao().observeAll()
                .take(1),
            viewModel.taskChartData
                .toFlowable(BackpressureStrategy.LATEST),
            TaskFunctions.CHART_TIME_SERIES as io.reactivex.functions.BiFunction<Any, Any, com.quadatro.orgovik.features.analitycs.domain.ReportFilter>)
            .applySchedulersFlowable()
            .bindToView(view)
            .subscribeAndTrace({ it.printStackTrace() }) { json ->
                chartTask.clear()
                chartTask.axisRight.setEnabled(false)
                chartTask.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                // None of the four sets is null-checked, so every one must be present. They are
                // coloured green, blue, grey and red in the order they are passed to BarData.
                val dataSet1 = json.dateFrom.apply {
                    color = requireContext().getColor(R.color.green)
                    setDrawValues(false)
                }
                val dataSet2 = json.dateTo.apply {
                    color = requireContext().getColor(R.color.blue)
                    setDrawValues(false)
                }
                val dataSet3 = json.compareFrom.apply {
                    color = requireContext().getColor(R.color.grey)
                    setDrawValues(false)
                }
                val dataSet4 = json.compareTo.apply {
                    color = requireContext().getColor(R.color.red)
                    setDrawValues(false)
                }

                val data = BarData(dataSet1, dataSet2, dataSet3, dataSet4)

                // Fixed ranges apply only when all four sets are empty. The x range becomes 0..8,
                // and the later minimum of 0 replaces the 10 set here.
                if (
                    json.compareFrom.entryCount == 0
                    && json.compareTo.entryCount == 0
                    && json.dateTo.entryCount == 0
                    && json.dateFrom.entryCount == 0
                ){
                    chartTask.xAxis.setAxisMinimum(0f)
                    chartTask.xAxis.setAxisMaximum(8f)
                    chartTask.axisLeft.setAxisMinimum(10f)
                }

                // Group width with four sets is 0.06 + 4 × (0.215 + 0.02) = 1.0, which keeps each
                // group within one x unit, just as in the two-set chart.
                data.barWidth = 0.215f
                chartTask.data = data
                chartTask.groupBars(-0.5f, 0.06f, 0.02f)
                chartTask.setFitBars(true)
                chartTask.xAxis.valueFormatter = IndexAxisValueFormatter(json.fields)
                chartTask.axisLeft.axisMinimum = 0f
                chartTask.xAxis.labelCount = 9

                chartTask.setXAxisRenderer(
                    LabelSkipXAxisRenderer(
                        chartTask.viewPortHandler,
                        chartTask.xAxis,
                        chartTask.getTransformer(YAxis.AxisDependency.LEFT),
                        9
                    )
                )
                chartTask.xAxis.setGranularityEnabled(true)
                chartTask.xAxis.granularity = 1f
                chartTask.axisLeft.setGranularityEnabled(true)
                chartTask.axisLeft.granularity = 1f
                chartTask.xAxis.gridColor = secondaryColor
                chartTask.xAxis.typeface = typeface
                chartTask.xAxis.axisLineColor = secondaryColor
                chartTask.xAxis.textColor = primaryColor
                chartTask.xAxis.setDrawGridLines(false)
                chartTask.axisLeft.setDrawAxisLine(false)
                chartTask.axisLeft.enableGridDashedLine(0.5f, 0.1f, 1f)
                chartTask.axisLeft.typeface = typeface
                chartTask.axisLeft.axisLineColor = secondaryColor
                chartTask.axisLeft.textColor = secondaryColor
                chartTask.legend.typeface = typeface
                chartTask.legend.textColor = primaryColor
                chartTask.description = Description().apply {
                    text = StringDecoder.decode(-1592267610975183L)
                }
                chartTask.animateY(300)
                chartTask.invalidate()
            }

        // The task settings button uses ClickActionDispatcher with this fragment and 11.
        btnTaskChartSettings.setOnClickListener(ClickActionDispatcher(this, 11))

            // The summary is read once, when the view is created, so the checklist does not
            // refresh later. Each value is looked up by the key's text.
            val map = viewModel
                .source.workTracker.getDayProgressSummary(true)
            rvCheckList
                .run {
                    // Each row is bound through a single adapter delegate for RowItem using the
                    // item_checklist layout.
                    layoutManager = LinearLayoutManager(this@DashboardFragment.context)
                    adapter = SectionedDiffAdapter(
                        listOf(
                            adapterDelegateLayoutContainer<RowItem, DiffItem>(R.layout.item_checklist) {
                                bind {
                                    itemView.tvTitle.text = item.title
                                    itemView.tvValue.text = item.value
                                    // getColor in the delegate DSL resolves the colour through the
                                    // row view's context.
                                    itemView.tvTitle.setTextColor(getColor(R.color.primary))
                                    itemView.tvValue.setTextColor(getColor(R.color.primary))
                                    // чётные строки подсвечиваются полупрозрачным белым
                                    if (adapterPosition % 2 == 0) {
                                        itemView.clRow.setBackgroundColor(
                                            ColorUtils.setAlphaComponent(getColor(android.R.color.white), 40)
                                        )
                                    } else {
                                        // Odd rows clear their background because a recycled view
                                        // may still carry the highlight from an even position.
                                        itemView.clRow.background = null
                                    }
                                }
                            }
                        )
                    ).apply {
                        // There are nine rows. The first two show "added/changed" from the raw map
                        // values, and a missing key shows as "null" in the string template. The
                        // others are formatted by getProgressText.
                        items = listOf(
                            RowItem(
                                title = StringDecoder.decode(-1592482359339983L),
                                value = "${map[DayProgressKey.KEY_FLAT_ADDED_COUNT.text]}/${map[DayProgressKey.KEY_FLAT_CHANGED_LIST.text]}"
                            ),
                            RowItem(
                                title = StringDecoder.decode(-1592624093260751L),
                                value = "${map[DayProgressKey.KEY_VOTER_ADDED_COUNT.text]}/${map[DayProgressKey.KEY_VOTER_CHANGED_LIST.text]}"
                            ),
                            RowItem(
                                title = StringDecoder.decode(-1592795891952591L),
                                value = getProgressText(DayProgressKey.KEY_GEO_ADDED_COUNT, map)
                            ),
                            RowItem(
                                title = StringDecoder.decode(-1592868906396623L),
                                value = getProgressText(DayProgressKey.KEY_FLAT_POLL_LIST, map)
                            ),
                            RowItem(
                                title = StringDecoder.decode(-1593002050382799L),
                                value = getProgressText(DayProgressKey.KEY_VOTER_POLL_LIST, map)
                            ),
                            RowItem(
                                title = StringDecoder.decode(-1593096539663311L),
                                value = getProgressText(DayProgressKey.KEY_OTHER_POLL_LIST, map)
                            ),
                            RowItem(
                                title = StringDecoder.decode(-1593186733976527L),
                                value = getProgressText(DayProgressKey.KEY_AUDIO_COUNT, map)
                            ),
                            RowItem(
                                title = StringDecoder.decode(-1593306993060815L),
                                value = getProgressText(DayProgressKey.KEY_FILES_ADD_COUNT, map)
                            ),
                            RowItem(
                                title = StringDecoder.decode(-1593380007504847L),
                                value = getProgressText(DayProgressKey.KEY_FILES_DELETE_COUNT, map)
                            )
                        )
                    }
                }

        // White with alpha 140 of 255 is used for every axis colour of the day chart. Without a
        // context the base is 0, which gives semi-transparent black.
        val backgroundColor = ColorUtils.setAlphaComponent(
            context?.getColor(android.R.color.white) ?: 0,
            140
        )

        // The initial period of 30 days matches the gesture listener's starting currentDays.
        val chartData = viewModel.chartDataFor(30)

        // Each y value is truncated to Int before summing, so values 2.7 and 3.9 give 2 + 3 = 5,
        // not 6.
        tvSummary.text = chartData.series.values.map { it.y.toInt() }.sum().toString()

        // Logs the series text only through debugLog.
        debugLog { chartData.series.toString() }

        dayProgressChart.clear()
        dayProgressChart.axisRight.setEnabled(false)
        dayProgressChart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // The series is restyled in place, as in the stream-driven charts.
        val dataSet1 = chartData.series.apply {
            color = StringDecoder.decode(-1593538921294799L).toColorInt()
            setDrawValues(false)
        }

        val data = BarData(dataSet1)

        // An empty series gets fixed ranges of x 0..8 and y 0..10.
        if (chartData.series.entryCount == 0){
            dayProgressChart.xAxis.setAxisMinimum(0f)
            dayProgressChart.xAxis.setAxisMaximum(8f)
            dayProgressChart.axisLeft.setAxisMinimum(0f)
            dayProgressChart.axisLeft.setAxisMaximum(10f)
        }

        // A single set with no grouping: a width of 0.95 leaves a 0.05 gap between bars at
        // neighbouring integer x values.
        data.barWidth = 0.95f
        dayProgressChart.data = data
        dayProgressChart.setFitBars(true)
        dayProgressChart.xAxis.valueFormatter = IndexAxisValueFormatter(chartData.labels)
        dayProgressChart.axisLeft.axisMinimum = 0f
        dayProgressChart.xAxis.labelCount = 9

        dayProgressChart.setXAxisRenderer(
            LabelSkipXAxisRenderer(
                dayProgressChart.viewPortHandler,
                dayProgressChart.xAxis,
                dayProgressChart.getTransformer(YAxis.AxisDependency.LEFT),
                9
            )
        )
        dayProgressChart.xAxis.setGranularityEnabled(true)
        dayProgressChart.xAxis.granularity = 1f
        dayProgressChart.axisLeft.setGranularityEnabled(true)
        dayProgressChart.axisLeft.granularity = 1f
        // Grid, axis lines and labels all use the translucent white defined above.
        dayProgressChart.xAxis.gridColor = backgroundColor
        dayProgressChart.xAxis.typeface = typeface
        dayProgressChart.xAxis.axisLineColor = backgroundColor
        dayProgressChart.xAxis.textColor = backgroundColor
        dayProgressChart.xAxis.setDrawGridLines(false)
        dayProgressChart.axisLeft.setDrawAxisLine(false)
        dayProgressChart.axisLeft.enableGridDashedLine(0.5f, 0.1f, 1f)
        dayProgressChart.axisLeft.typeface = typeface
        dayProgressChart.axisLeft.axisLineColor = backgroundColor
        dayProgressChart.axisLeft.textColor = backgroundColor
        // The legend is hidden for this single-series chart.
        dayProgressChart.legend.isEnabled = false
        dayProgressChart.axisLeft.gridColor = backgroundColor
        dayProgressChart.description = Description().apply {
            text = StringDecoder.decode(-1593573281033167L)
        }
        dayProgressChart.animateY(300)
        dayProgressChart.invalidate()

        // Of these gesture callbacks, only onChartScale does any work.
        dayProgressChart.onChartGestureListener = object : OnChartGestureListener {
            // период графика в днях: 30 при обычном масштабе, 5 при сильном увеличении
            var currentDays = 30

            override fun onChartLongPressed(me: MotionEvent?) {}

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {}

            override fun onChartScale(
                me: MotionEvent?,
                scaleX: Float,
                scaleY: Float
            ) {
                // Logs the chart's current x scale after a decoded prefix.
                debugLog { StringDecoder.decode(-1590854566734799L) + dayProgressChart.scaleX }
                // currentDays records which period is loaded, so the data is swapped only when the
                // threshold is crossed, not on every scale event. Zooming from 8 to 12 loads 5
                // days, zooming further to 15 does nothing, and falling back to 9 reloads 30 days.
                // At exactly 10 neither branch runs.
                if (dayProgressChart.scaleX > 10f && currentDays == 30){
                    currentDays = 5
                    updateDayChart(5)
                }
                if (dayProgressChart.scaleX < 10f && currentDays == 5){
                    currentDays = 30
                    updateDayChart(30)
                }
            }
            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {

            }

            override fun onChartTranslate(
                me: MotionEvent?,
                dX: Float,
                dY: Float
            ) {

            }

            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {

            }
            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {

            }
        }

        // The day-progress settings button uses ChartSettingsClickListener with this fragment and
        // 12.
        btnDayProgressSettings.setOnClickListener(ChartSettingsClickListener(this, 12))
    }

    /**
     * Swaps only the data and labels of the day chart; the axis setup and renderer from
     * onViewCreated stay in place. The labels must match the new series' indices.
     */
    fun updateDayChart(days: Int){
        val chartData = viewModel.chartDataFor(days)
        val dataSet = chartData.series.apply {
            color = Color.parseColor(StringDecoder.decode(-1593577576000463L))
            setDrawValues(false)
        }
        // The bar width repeats the 0.95 used when the chart was first built.
        val barData = BarData(dataSet).apply {
            barWidth = 0.95f
        }
        dayProgressChart.data = barData
        val labels = chartData.labels
        dayProgressChart.setFitBars(true)
        dayProgressChart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
    }

    companion object {
        val PROGRESS_CHART_ITEM = 0
    }

    // Рендерер оси X, который через раз пропускает подписи, налезающие на предыдущую
    class LabelSkipXAxisRenderer(
        viewPortHandler: ViewPortHandler?,
        xAxis: XAxis?,
        trans: Transformer?,
        labelCount: Int
    ) : XAxisRenderer(viewPortHandler, xAxis, trans) {
        /**
         * While set, the next label that crowds its neighbour is hidden. Crowded labels then
         * alternate: hidden, shown, hidden and so on.
         */
        var skipNext = true
        /**
         * X of the previous label, whether it was drawn or skipped.
         */
        var lastLabelX = 0f
        /**
         * The previous label's text. A crowded label identical to the previous one is always
         * drawn.
         */
        var lastLabel = StringDecoder.decode(-1590111537392591L)
        /**
         * The widest label seen so far plus 3 px. It only grows, and a new pass does not reset it.
         */
        var maxLabelWidth = 0

        override fun drawLabel(
            c: Canvas?,
            formattedLabel: String,
            x: Float,
            y: Float,
            anchor: MPPointF?,
            angleDegrees: Float
        ) {
            // новый проход по оси начинается слева
            if (lastLabelX > x) {
                // An x smaller than the previous one means the axis is being drawn again from the
                // left, so the spacing state restarts.
                lastLabelX = 0f
                skipNext = true
            }

            // For the first label of a pass this is x itself, since lastLabelX has been reset to
            // 0.
            val delta = x - lastLabelX

            val bounds = Rect()
            // Text width is measured with the same paint that draws the axis labels.
            mAxisLabelPaint.getTextBounds(formattedLabel, 0, formattedLabel.length, bounds)

            if (maxLabelWidth < bounds.width() + 3){
                maxLabelWidth = bounds.width() + 3
            }

            // Example with maxLabelWidth 43 and labels at x 30, 60, 90 and 120: every gap is 30,
            // which is less than 43, so the labels are skipped, drawn, skipped and drawn in turn.
            if (maxLabelWidth > delta.toInt() && lastLabel != formattedLabel){
                if (!skipNext){
                    // Both branches draw at y minus the axis offset plus 15, so drawn labels share
                    // one baseline.
                    super.drawLabel(
                        c,
                        formattedLabel,
                        x,
                        y - mXAxis.yOffset + 15,
                        anchor,
                        angleDegrees
                    )
                    // After drawing a crowded label, the next crowded one is skipped.
                    skipNext = true
                } else {
                    // This label is skipped, and the next crowded one is drawn.
                    skipNext = false
                }
            } else {
                // Labels with enough room are always drawn, and this branch does not change
                // skipNext.
                super.drawLabel(
                    c,
                    formattedLabel,
                    x,
                    y - mXAxis.yOffset + 15,
                    anchor,
                    angleDegrees
                )
            }
            // Updated for skipped labels too, so the next gap is measured from this label's
            // position.
            lastLabelX = x
            lastLabel = formattedLabel
        }
    }
}
