// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Joins the entries of each set with a line, straight or curved, filled below if asked. */
public class LineChartRenderer extends DataRenderer {
    protected final LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) return;
        // Every set is mapped through the left-axis transformer in this stub, whereas
        // MPAndroidChart picks each set's transformer by its axis dependency.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float density = mChart.getResources().getDisplayMetrics().density;
        for (LineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            float[] pts = new float[n * 2];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                pts[i * 2] = e.getX();
                pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
            }
            trans.pointValuesToPixel(pts);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 1; i < n; i++) {
                float px = pts[i * 2 - 2], py = pts[i * 2 - 1], x = pts[i * 2], y = pts[i * 2 + 1];
                // Only HORIZONTAL_BEZIER is curved here; STEPPED and CUBIC_BEZIER are drawn as
                // straight segments, unlike the library.
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (px + x) / 2f;
                    line.cubicTo(mid, py, mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                float bottom = mViewPortHandler.getContentRect().bottom;
                Path fill = new Path(line);
                fill.lineTo(pts[n * 2 - 2], bottom);
                fill.lineTo(pts[0], bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                c.save();
                c.clipPath(fill);
                if (drawable != null) {
                    drawable.setBounds((int) pts[0], (int) mViewPortHandler.getContentRect().top, (int) pts[n * 2 - 2], (int) bottom);
                    drawable.draw(c);
                } else {
                    // Without a drawable, the fill is the line colour at fixed alpha 0x55, down to
                    // the content bottom; the library uses the set's fill colour, fill alpha and
                    // fill formatter instead.
                    c.drawColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
                }
                c.restore();
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth() * density);
            mRenderPaint.setColor(set.getColor());
            c.drawPath(line, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            applyValueStyle(set, density);
            for (int i = 0; i < n; i++) {
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setColor(set.getCircleColor(i));
                    c.drawCircle(pts[i * 2], pts[i * 2 + 1], set.getCircleRadius() * density, mRenderPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    c.drawText(set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                            pts[i * 2], pts[i * 2 + 1] - 6f * density, mValuePaint);
                }
            }
        }
    }
}
