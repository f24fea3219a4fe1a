/*
 * Variant of the round-rect drawer for WormValue frames. The rectangle's thickness comes from the
 * worm's own height instead of the config radius. The circle and the corner radius still use the
 * config radius, and the paint is recolored for the fill and then the stroke, as in the parent.
 * Frames of any other AnimationValue type draw nothing, because the parent's draw is never called.
 */
package app.drawing.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.draw.data.Orientation;

import animation.AnimationValue;
import animationvalue.WormValue;
import drawdata.IndicatorConfig;

public class WormDrawer extends RoundRectDrawer {

    public WormDrawer(Paint paint, IndicatorConfig indicator) {
        super(paint, indicator);
    }

    /**
     * Silences the IDE inspection about mixing x- and y-named values, which the vertical branch
     * does when it puts left and right into top and bottom.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void draw(Canvas canvas, AnimationValue indicatorView, int layoutDirection, int position) {
        if (indicatorView instanceof WormValue) {

            WormValue indicator = (WormValue) indicatorView;

            int left = indicator.left;
            int right = indicator.right;
            // Half of the worm's height, used as the rectangle's half extent
            int diameter = indicator.height / 2;

            IndicatorConfig config = (IndicatorConfig) this.indicator;
            int radius = config.radius;
            int fillColor = config.fillColor;
            int strokeColor = config.strokeColor;

            // Example: a height of 13 gives 6 by integer division. Horizontal with position 40
            // then puts top at 34 and bottom at 46, so an odd height loses one pixel.
            if (config.getOrientation() == Orientation.HORIZONTAL) {
                rect.left = left;
                rect.right = right;
                rect.top = position - diameter;
                rect.bottom = position + diameter;
            } else {
                rect.left = layoutDirection - diameter;
                rect.right = layoutDirection + diameter;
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
