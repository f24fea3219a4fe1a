/*
 * Drawer with no behavior of its own: the paint and indicator config go straight to
 * IndicatorDrawerBase.
 */
package app.drawing.indicator;

import android.graphics.Paint;

import drawdata.IndicatorConfig;

public class PlainDrawer extends androidx.paging.IndicatorDrawerBase {

    public PlainDrawer(Paint paint, IndicatorConfig indicator) {
        super(paint, indicator);
    }
}
