/*
 * A Runnable with three shared instances. When run, each reads one static field from a different
 * screen class, chosen by index, and discards the value.
 */
package com.quadatro.feature_problem.presentation.problemcard.view;

import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog;
import com.quadatro.orgovik.features.territories.presentation.geocard.view.MapPointFragment;

public final class ClassInitRunnable implements Runnable {
    /**
     * Index 0 reads from ProblemCardFragment and 1 from GeoPickerDialog. Any other index, 2
     * included, falls to the default branch and reads from MapPointFragment.
     */
    public static final ClassInitRunnable PROBLEM_CARD_INIT = new ClassInitRunnable(0);

    public static final ClassInitRunnable GEO_PICKER_INIT = new ClassInitRunnable(1);

    public static final ClassInitRunnable MAP_POINT_INIT = new ClassInitRunnable(2);

    public final int index;

    public ClassInitRunnable(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                int i = ProblemCardFragment.DEFAULT_FLAG;
                break;
            }
            case 1: {
                int i = GeoPickerDialog.DEFAULT_STYLE;
                break;
            }
            default: {
                int i = MapPointFragment.ZERO;
            }
        }
    }
}
