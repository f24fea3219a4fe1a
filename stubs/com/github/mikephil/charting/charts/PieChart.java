// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.renderer.PieChartRenderer;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private float holeRadius = 50f;
    private boolean drawEntryLabels = true;
    private boolean drawRoundedSlices;
    private CharSequence centerText = "";
    private float rotationAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** The hole in the middle, in percent of the radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        drawRoundedSlices = enabled;
    }

    /** The text drawn in the hole, one line per line break. */
    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Turns the whole pie by this many degrees, clockwise. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    @Override
    protected void prepare() {
        float margin = 8f * mDensity;
        mViewPortHandler.setContent(getPaddingLeft() + margin, getPaddingTop() + margin,
                getWidth() - getPaddingRight() - margin, getHeight() - getPaddingBottom() - legendHeight() - margin);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mRenderer != null) mRenderer.drawData(canvas);
    }
}
