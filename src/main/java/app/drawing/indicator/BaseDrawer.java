/*
 * Drawer that adds nothing of its own and only passes the paint and indicator config to
 * IndicatorDrawerBase.
 */
package app.drawing.indicator;

import android.graphics.Paint;

import drawdata.IndicatorConfig;

public class BaseDrawer extends androidx.paging.IndicatorDrawerBase {

    public BaseDrawer(Paint paint, IndicatorConfig indicator) {
        super(paint, indicator);
    }

}
