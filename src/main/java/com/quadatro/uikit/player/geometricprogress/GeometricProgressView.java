/*
 * Indeterminate spinner that draws a 270-degree arc whose start angle comes from the clock,
 * turning once a second. Each draw posts the next frame for as long as the view is visible and not
 * fully transparent.
 */
package com.quadatro.uikit.player.geometricprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Indeterminate progress: an arc turning round while the view is shown. */
public class GeometricProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E5AA8);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp, converted to pixels with the display density.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the full stroke width keeps the stroke inside the view's edges.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Milliseconds within the current second map onto 360 degrees: at 500 ms the arc starts at
        // 180°.
        float angle = (System.currentTimeMillis() % 1000L) * 0.36f;
        canvas.drawArc(bounds, angle, 270f, false, paint);
        // Once hidden or transparent, no further frame is posted and the loop stops.
        if (getAlpha() > 0f && getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
