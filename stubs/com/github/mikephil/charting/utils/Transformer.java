// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.utils;

/** Turns data values into pixels inside the content area of a view port. */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange <= 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange <= 0f ? 1f : yRange;
    }

    /** Replaces each (x, y) pair of values with its pixel position. */
    public void pointValuesToPixel(float[] points) {
        android.graphics.RectF content = viewPortHandler.getContentRect();
        float width = content.width() * viewPortHandler.getScaleX();
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = content.left + viewPortHandler.getTransX() + (points[i] - xMin) / xRange * width;
            points[i + 1] = content.bottom - (points[i + 1] - yMin) / yRange * content.height();
        }
    }
}
