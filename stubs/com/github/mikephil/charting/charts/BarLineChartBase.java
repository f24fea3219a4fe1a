// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/** A chart with x and y axes: grid lines, axis labels, and sideways pinch zoom and drag. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float focus = detector.getFocusX() - mViewPortHandler.getContentRect().left;
                float scale = mViewPortHandler.getScaleX() * factor;
                // Only the x scale and offset change here, and scaleY is always reported as 1 with
                // a null event, whereas MPAndroidChart also zooms along y and passes the touch
                // event.
                mViewPortHandler.setDrag(scale, focus - (focus - mViewPortHandler.getTransX()) * factor);
                lastGesture = ChartTouchListener.ChartGesture.PINCH_ZOOM;
                OnChartGestureListener l = getOnChartGestureListener();
                if (l != null) l.onChartScale(null, factor, 1f);
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging shifts only the x offset here, whereas MPAndroidChart can also drag
                // along y.
                mViewPortHandler.setDrag(mViewPortHandler.getScaleX(), mViewPortHandler.getTransX() - distanceX);
                lastGesture = ChartTouchListener.ChartGesture.DRAG;
                OnChartGestureListener l = getOnChartGestureListener();
                if (l != null) l.onChartTranslate(e2, -distanceX, -distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                OnChartGestureListener l = getOnChartGestureListener();
                if (l != null) l.onChartSingleTapped(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap is only reported here, whereas MPAndroidChart by default also zooms
                // in around the tapped point.
                lastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
                OnChartGestureListener l = getOnChartGestureListener();
                if (l != null) l.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
                OnChartGestureListener l = getOnChartGestureListener();
                if (l != null) l.onChartLongPressed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling is only reported here, whereas MPAndroidChart by default keeps the chart
                // sliding and slowing after the finger lifts.
                lastGesture = ChartTouchListener.ChartGesture.FLING;
                OnChartGestureListener l = getOnChartGestureListener();
                if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
                return true;
            }
        });
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    /** How far the chart is zoomed in sideways: 1 shows all the data. */
    @Override
    public float getScaleX() {
        return mViewPortHandler.getScaleX();
    }

    /** Extra room on both sides of the x range, such as half a bar. */
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void prepare() {
        mXAxis.calculate(mData.getXMin() - xSpace(), mData.getXMax() + xSpace());
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax();
        mAxisLeft.calculate(yMin, yMax + (yMax - yMin) * 0.1f);
        mAxisRight.calculate(yMin, yMax + (yMax - yMin) * 0.1f);
        float text = mXAxis.getTextSize() * mDensity;
        mTextPaint.setTextSize(mAxisLeft.getTextSize() * mDensity);
        float left = getPaddingLeft() + 4f * mDensity;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += mTextPaint.measureText(mAxisLeft.getValueFormatter().getAxisLabel(mAxisLeft.getAxisMaximum(), mAxisLeft)) + 4f * mDensity;
        }
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float top = getPaddingTop() + 4f * mDensity + (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? text * 1.5f : 0f);
        float bottom = getHeight() - getPaddingBottom() - legendHeight() - 4f * mDensity
                - (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? text * 1.5f : 0f);
        float right = getWidth() - getPaddingRight() - 4f * mDensity;
        mViewPortHandler.setContent(left, top, Math.max(left, right), Math.max(top, bottom));
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), xRange, mAxisLeft.getAxisMinimum(),
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), xRange, mAxisRight.getAxisMinimum(),
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        android.graphics.RectF content = mViewPortHandler.getContentRect();
        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer, content.left, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer, content.right, Paint.Align.LEFT);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(mXAxis.getAxisLineColor());
            linePaint.setPathEffect(null);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        canvas.save();
        canvas.clipRect(content);
        if (mRenderer != null) mRenderer.drawData(canvas);
        canvas.restore();
        mXAxisRenderer.renderAxisLabels(canvas, mDensity);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer trans, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        android.graphics.RectF content = mViewPortHandler.getContentRect();
        mTextPaint.setTextSize(axis.getTextSize() * mDensity);
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
        // Labels start at the axis minimum and are spaced by range/(count-1), rounded up to the
        // granularity, whereas MPAndroidChart rounds the interval to a significant digit and
        // starts the labels at a multiple of it.
        float step = (axis.getAxisMaximum() - axis.getAxisMinimum()) / (axis.getLabelCount() - 1);
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0f) {
            step = Math.max(axis.getGranularity(), (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity());
        }
        float[] point = new float[2];
        for (float value = axis.getAxisMinimum(); step > 0f && value <= axis.getAxisMaximum(); value += step) {
            point[0] = 0f;
            point[1] = value;
            trans.pointValuesToPixel(point);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(axis.getGridColor());
                linePaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(content.left, point[1], content.right, point[1], linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float gap = (align == Paint.Align.RIGHT ? -4f : 4f) * mDensity;
                canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), x + gap, point[1], mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getAxisLineColor());
            linePaint.setPathEffect(null);
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return false;
        OnChartGestureListener l = getOnChartGestureListener();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && l != null) l.onChartGestureStart(event, lastGesture);
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && l != null) {
            l.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }
}
