/*
 * Indicator drawer that keeps a second paint next to the inherited one. That paint is anti-aliased
 * and set to stroke style, with its color and width left at the defaults.
 */
package app.drawing.indicator;

import android.graphics.Paint;

import drawdata.IndicatorConfig;

public class OutlineDrawer extends androidx.paging.IndicatorDrawerBase {

    public Paint strokePaint;

    public OutlineDrawer(Paint paint, IndicatorConfig indicator) {
        super(paint, indicator);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
