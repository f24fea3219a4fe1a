// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A view that draws its chart data with a renderer, plus a legend and a description. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected DataRenderer mRenderer;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private OnChartGestureListener gestureListener;
    private boolean drawMarkers = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /** Removes the data; the chart then draws nothing until new data is set. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    /**
     * The flag is stored, but nothing in this stub reads it, and it is private with no getter; in
     * MPAndroidChart it decides whether marker views are drawn for highlighted values.
     */
    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    /** Works out the axis ranges and the content area for the current data and size. */
    protected abstract void prepare();

    protected abstract void drawChart(Canvas canvas);

    protected float legendHeight() {
        return mLegend.isEnabled() && mData != null && mData.getDataSetCount() > 0
                ? mLegend.getTextSize() * mDensity * 1.8f : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing at all, unlike MPAndroidChart, which draws its
        // no-data text in the empty chart.
        if (mData == null) return;
        prepare();
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void drawLegend(Canvas canvas) {
        if (legendHeight() == 0f) return;
        mTextPaint.setTextSize(mLegend.getTextSize() * mDensity);
        mTextPaint.setTypeface(mLegend.getTypeface());
        float size = mTextPaint.getTextSize();
        float x = getPaddingLeft() + size / 2f;
        float y = getHeight() - getPaddingBottom() - size / 2f;
        for (DataSet<?> set : mData.getDataSets()) {
            mTextPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mTextPaint);
            x += size * 1.2f;
            String label = set.getLabel() == null ? "" : set.getLabel();
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + size;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) return;
        mTextPaint.setTextSize(mDescription.getTextSize() * mDensity);
        mTextPaint.setTypeface(mDescription.getTypeface());
        mTextPaint.setColor(mDescription.getTextColor());
        float width = mTextPaint.measureText(mDescription.getText());
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - width - 4f * mDensity,
                getHeight() - getPaddingBottom() - legendHeight() - 4f * mDensity, mTextPaint);
    }
}
