package indicatoranimation;

import android.view.View;

import animationvalue.WormValue;
import drawdata.IndicatorConfig;
import indicatorstate.IndicatorState;

/**
 * Turns the scroll from the selected dot to the one being selected into the worm frame the view
 * draws. In an interactive run the frame follows progress (0 at the selected dot, 1 at the target):
 * the worm's front edge reaches the target in the first half, its back edge follows in the second.
 * Otherwise the finished frame is shown.
 */
public class IndicatorDrawer {

    public boolean interactive;
    public float progress;
    /** The frame last built; null until the first animate. */
    public WormValue value;

    private final IndicatorState state;
    private final IndicatorConfig config;
    private final View view;

    public IndicatorDrawer(IndicatorState state, IndicatorConfig config, View view) {
        this.state = state;
        this.config = config;
        this.view = view;
    }

    public void animate() {
        float fraction = interactive ? progress : 1F;
        int radius = config.radius;
        int from = coordinate(state.selectedPosition);
        int distance = coordinate(state.selectingPosition) - from;
        float front = Math.min(1F, fraction * 2);
        float back = Math.max(0F, fraction * 2 - 1);

        WormValue worm = new WormValue();
        if (distance >= 0) {
            worm.left = from - radius + (int) (distance * back);
            worm.right = from + radius + (int) (distance * front);
        } else {
            worm.left = from - radius + (int) (distance * front);
            worm.right = from + radius + (int) (distance * back);
        }
        worm.height = radius * 2;
        value = worm;
        view.invalidate();
    }

    /** Centre of the dot at a position along the indicator's axis. */
    public int coordinate(int position) {
        return config.spacing + config.radius + position * (config.radius * 2 + config.spacing);
    }
}
