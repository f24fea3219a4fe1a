/*
 * Bundles one page indicator's config and state with an animation manager built around a drawer
 * over them and the view.
 */
package com.rd;

import android.view.View;

import drawdata.IndicatorConfig;
import indicatoranimation.AnimationManager;
import indicatoranimation.IndicatorDrawer;
import indicatorstate.IndicatorState;

/**
 * A page indicator's state, drawing settings and animation.
 */
public class IndicatorManager {

    public final IndicatorConfig config = new IndicatorConfig();
    public final AnimationManager animationManager;
    /**
     * Final and created with the manager, so getState always returns this one instance.
     */
    private final IndicatorState state = new IndicatorState();

    public IndicatorManager(View view) {
        animationManager = new AnimationManager(new IndicatorDrawer(state, config, view));
    }

    public IndicatorState getState() {
        return state;
    }
}
