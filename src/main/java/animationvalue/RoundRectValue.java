package animationvalue;

import animation.AnimationValue;

/**
 * A rounded rectangle along the indicator's axis: its start (left) and end (right) coordinates.
 */
public class RoundRectValue implements AnimationValue {

    public int left;
    public int right;
}
