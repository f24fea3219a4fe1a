/*
 * Draws one indicator frame from a RoundRectValue: first a filled circle, then a rounded rectangle
 * spanning the value's left-to-right range. The config's orientation decides whether that range
 * runs along x or along y. The config radius sets the circle size, the rectangle's half-thickness
 * and its corner radius. One inherited paint is recolored before each shape, and the rect field is
 * reused and fully overwritten on every call.
 */
package app.drawing.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rd.draw.data.Orientation;

import animation.AnimationValue;
import animationvalue.RoundRectValue;
import drawdata.IndicatorConfig;

public class RoundRectDrawer extends androidx.paging.IndicatorDrawerBase {

    public RectF rect = new RectF();

    public RoundRectDrawer(Paint paint, IndicatorConfig indicator) {
        super(paint, indicator);
    }

    public void draw(Canvas canvas, AnimationValue indicatorView, int layoutDirection, int position) {
        if (indicatorView instanceof RoundRectValue) {

            RoundRectValue indicator = (RoundRectValue) indicatorView;
            int left = indicator.left;
            int right = indicator.right;
            IndicatorConfig config = (IndicatorConfig) this.indicator;
            int radius = config.radius;
            int fillColor = config.fillColor;
            int strokeColor = config.strokeColor;

            // layoutDirection serves as the x coordinate and position as the y coordinate.
            // Horizontal example: left 10, right 50, position 20 and radius 6 give a rect of (10,
            // 14, 50, 26).
            if (config.getOrientation() == Orientation.HORIZONTAL) {
                rect.left = left;
                rect.right = right;
                rect.top = position - radius;
                rect.bottom = position + radius;
            } else {
                rect.left = layoutDirection - radius;
                rect.right = layoutDirection + radius;
                rect.top = left;
                rect.bottom = right;
            }

            ((Paint) this.paint).setColor(fillColor);
            canvas.drawCircle(layoutDirection, position, radius, (Paint) this.paint);

            ((Paint) this.paint).setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, (Paint) this.paint);
        }
    }
}
