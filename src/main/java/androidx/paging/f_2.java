package androidx.paging;

import android.graphics.Paint;

import drawdata.IndicatorConfig;

/**
 * Base of the page indicator's drawers (app.drawing.indicator): the paint they share (a) and the
 * indicator's drawing settings (b).
 */
public class f_2 {

    public final Paint a;
    public final IndicatorConfig b;

    public f_2(Paint paint, IndicatorConfig indicator) {
        this.a = paint;
        this.b = indicator;
    }
}
