// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each entry as a bar from zero to its value, and the value above it. */
public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) return;
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float half = data.getBarWidth() / 2f;
        float density = mChart.getResources().getDisplayMetrics().density;
        float[] box = new float[4];
        for (BarDataSet set : data.getDataSets()) {
            applyValueStyle(set, density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                box[0] = e.getX() - half;
                box[1] = e.getY() * mAnimator.getPhaseY();
                box[2] = e.getX() + half;
                box[3] = 0f;
                trans.pointValuesToPixel(box);
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(box[0], Math.min(box[1], box[3]), box[2], Math.max(box[1], box[3]), mRenderPaint);
                if (set.isDrawValuesEnabled()) {
                    // The value always sits above the bar's upper edge, so for a negative bar it
                    // sits just above the zero line; MPAndroidChart places values of negative bars
                    // below the bar.
                    c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), (box[0] + box[2]) / 2f,
                            Math.min(box[1], box[3]) - 4f * density, mValuePaint);
                }
            }
        }
    }
}
