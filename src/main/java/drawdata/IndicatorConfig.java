package drawdata;

import com.rd.draw.data.Orientation;

/**
 * How a page indicator draws its dots: their radius and the gap between them, the colour of the
 * unselected dots (fillColor) and of the selected one (strokeColor), the outline width, and whether
 * the dots run across or down.
 */
public class IndicatorConfig {

    public int radius;
    public int spacing;
    public int fillColor;
    public int strokeColor;
    public int strokeWidth;
    public Orientation orientation = Orientation.HORIZONTAL;

    public Orientation getOrientation() {
        return orientation;
    }
}
