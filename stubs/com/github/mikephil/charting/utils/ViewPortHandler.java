// Stand-in for MPAndroidChart (not on Maven Central): a small chart library that draws bars, lines and pies simply.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the chart view where data is drawn, and how far it is zoomed and moved sideways. */
public class ViewPortHandler {
    private final RectF content = new RectF();
    private float scaleX = 1f;
    private float transX;

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
        setDrag(scaleX, transX);
    }

    public RectF getContentRect() {
        return content;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getTransX() {
        return transX;
    }

    /** Sets the zoom (1 shows everything) and the sideways shift, kept inside the data. */
    public void setDrag(float scale, float translation) {
        scaleX = Math.max(1f, scale);
        float maxShift = content.width() * (scaleX - 1f);
        transX = Math.max(-maxShift, Math.min(0f, translation));
    }
}
