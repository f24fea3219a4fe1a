package indicatoranimation;

/**
 * Holds the page indicator's animation controller.
 */
public class AnimationManager {

    public final IndicatorDrawer animationController;

    public AnimationManager(IndicatorDrawer animationController) {
        this.animationController = animationController;
    }
}
