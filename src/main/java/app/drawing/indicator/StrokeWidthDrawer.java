/*
 * Indicator drawer with an extra anti-aliased stroke paint whose width is copied from the config's
 * strokeWidth once, at construction.
 */
package app.drawing.indicator;

import android.graphics.Paint;

import drawdata.IndicatorConfig;

public class StrokeWidthDrawer extends androidx.paging.IndicatorDrawerBase {

    public Paint strokePaint;

    public StrokeWidthDrawer(Paint paint, IndicatorConfig indicator) {
        super(paint, indicator);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(indicator.strokeWidth);
    }
}
