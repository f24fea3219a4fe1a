package indicatorstate;

import com.rd.animation.type.AnimationType;

/**
 * Where a page indicator stands: how many pages, the selected one, the one being scrolled to and
 * the one selected before; whether page scrolls drive the animation (interactive).
 */
public class IndicatorState {

    public int pageCount;
    public int selectedPosition;
    public int selectingPosition;
    public int previousPosition;
    public boolean interactive;
    public AnimationType animationType = AnimationType.WORM;

    public AnimationType getAnimationType() {
        return animationType;
    }
}
