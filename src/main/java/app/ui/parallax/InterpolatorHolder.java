/*
 * Holds one shared static Interpolator and a named Label base type that properties store.
 */
package app.ui.parallax;

import android.view.animation.Interpolator;

public class InterpolatorHolder {
    public static Interpolator interpolator;
    public static abstract class Label<T> {

        public final String name;


        public Label(String name) {
            this.name = name;
        }
    }
}
