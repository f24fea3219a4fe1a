/*
 * Exposes a ParallaxScrimageView's offset as an int property, where get reads getOffset and
 * setValue writes setOffset. Both require the label to be a non-null
 * ParallaxScrimageView.OffsetLabel and otherwise throw.
 */
package app.ui.parallax;

import android.util.IntProperty;

import com.quadatro.uikit.thirdparty.ParallaxScrimageView;

import java.util.Objects;

public class ParallaxOffsetProperty extends IntProperty {

    public final InterpolatorHolder.Label label;

    public ParallaxOffsetProperty(String name, InterpolatorHolder.Label label) {
        super(name);
        this.label = label;
    }

    @Override
    public Object get(Object e) {
        Objects.requireNonNull((ParallaxScrimageView.OffsetLabel) label);
        // The target must be a ParallaxScrimageView, or the cast throws ClassCastException.
        return ((ParallaxScrimageView)e).getOffset();
    }

    @Override
    public void setValue(Object o, int value) {
        Objects.requireNonNull((ParallaxScrimageView.OffsetLabel) label);
        ((ParallaxScrimageView)o).setOffset(value);
    }
}
