package animationvalue;

/**
 * The worm between two dots: a rounded rectangle whose thickness (height) is set by the worm.
 */
public class WormValue extends RoundRectValue {

    public int height;
}
