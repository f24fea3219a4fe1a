/*
 * Pairs a Path with its own anti-aliased fill paint so the two are drawn together.
 */
package app.drawing.shape;

import android.graphics.Paint;
import android.graphics.Path;

public class PaintedPath {
    public Path path;
    public Paint paint;

    public PaintedPath(Path path, int color, int alpha) {
        this.path = path;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Must follow setColor, since setColor also replaces alpha with the color's own alpha
        // channel.
        paint.setAlpha(alpha);
        paint.setStrokeWidth(0);
    }
}
