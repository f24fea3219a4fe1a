// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the labels of the x axis, one per step along the axis range. */
public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    /**
     * Takes the screen density as an extra argument, unlike the library's
     * renderAxisLabels(Canvas), and steps the labels itself.
     */
    public void renderAxisLabels(Canvas c, float density) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize() * density);
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float min = mXAxis.getAxisMinimum(), max = mXAxis.getAxisMaximum();
        float step = (max - min) / mXAxis.getLabelCount();
        if (mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0f) {
            float g = mXAxis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        if (step <= 0f) return;
        // Any position but BOTTOM is drawn above the content, so BOTH_SIDED and the INSIDE
        // positions differ from the library.
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom
                ? mViewPortHandler.getContentRect().bottom + mAxisLabelPaint.getTextSize() + mXAxis.getYOffset()
                : mViewPortHandler.getContentRect().top - mXAxis.getYOffset();
        MPPointF anchor = new MPPointF(0.5f, bottom ? 0f : 1f);
        float[] point = new float[2];
        for (float value = (float) Math.ceil(min / step) * step; value <= max; value += step) {
            point[0] = value;
            point[1] = 0f;
            mTrans.pointValuesToPixel(point);
            if (point[0] < mViewPortHandler.getContentRect().left - 1f || point[0] > mViewPortHandler.getContentRect().right + 1f) continue;
            drawLabel(c, mXAxis.getValueFormatter().getAxisLabel(value, mXAxis), point[0], y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        float width = mAxisLabelPaint.measureText(formattedLabel);
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(formattedLabel, x - width * anchor.x, y, mAxisLabelPaint);
        c.restore();
    }
}
