// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the data of a chart inside its view port. */
public abstract class DataRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract void drawData(Canvas c);

    /** Sets the value paint from a data set: its size in dp, typeface and first colour. */
    protected void applyValueStyle(com.github.mikephil.charting.data.DataSet<?> set, float density) {
        mValuePaint.setTextSize(set.getValueTextSize() * density);
        mValuePaint.setTypeface(set.getValueTypeface());
        mValuePaint.setColor(set.getValueTextColor());
    }
}
