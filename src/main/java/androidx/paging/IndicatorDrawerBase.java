package androidx.paging;

import android.graphics.Paint;

import drawdata.IndicatorConfig;

/**
 * Base of the page indicator's drawers (app.drawing.indicator): the paint they share and the
 * indicator's drawing settings.
 */
public class IndicatorDrawerBase {

    public final Paint paint;
    public final IndicatorConfig indicator;

    public IndicatorDrawerBase(Paint paint, IndicatorConfig indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }
}
