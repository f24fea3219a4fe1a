// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws one slice per entry, sized by its share of the total, with a hole in the middle. */
public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntryCount() == 0) return;
        float total = 0f;
        for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
        if (total == 0f) return;
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX(), cy = content.centerY();
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float density = mChart.getResources().getDisplayMetrics().density;
        applyValueStyle(set, density);
        mRenderPaint.setStyle(Paint.Style.FILL);
        float angle = 270f + mChart.getRotationAngle();
        float phase = mAnimator.getPhaseY();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phase;
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(circle, angle, Math.max(0f, sweep - set.getSliceSpace()), true, mRenderPaint);
            // Only values are drawn here; entry labels, which the library also draws, are left
            // out.
            if (set.isDrawValuesEnabled() && sweep > 0f) {
                float value = mChart.isUsePercentValuesEnabled() ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                double middle = Math.toRadians(angle + sweep / 2f);
                float at = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? radius * 1.1f : radius * 0.75f;
                mValuePaint.setColor(set.getValueTextColor(i));
                c.drawText(set.getValueFormatter().getPieLabel(value, e),
                        cx + (float) Math.cos(middle) * at, cy + (float) Math.sin(middle) * at, mValuePaint);
            }
            angle += sweep;
        }
        // The hole is always white, and the centre text is always black at the value text size,
        // whereas PieChart lets setHoleColor, setCenterTextColor and setCenterTextSize change
        // them.
        mRenderPaint.setColor(Color.WHITE);
        c.drawCircle(cx, cy, radius * mChart.getHoleRadius() / 100f, mRenderPaint);
        String[] lines = mChart.getCenterText().toString().split("\n");
        float step = mValuePaint.getTextSize() * 1.2f, y = cy - step * (lines.length - 1) / 2f;
        mValuePaint.setColor(Color.BLACK);
        for (String line : lines) {
            c.drawText(line, cx, y, mValuePaint);
            y += step;
        }
    }
}
