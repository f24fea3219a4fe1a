// Stand-in for Sneaker by irozon (not on Maven Central): shows a custom view at the top of an activity for a while.
package com.irozon.sneaker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A banner over the top of the activity content, removed after its duration or on hide(). */
public class Sneaker implements View.OnClickListener {
    private final ViewGroup parentLayout;
    private int duration = 3000;
    private View shown;
    private final Runnable hider = this::hide;

    private Sneaker(Activity activity) {
        parentLayout = activity.findViewById(android.R.id.content);
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    /** The layout the banner is put in, for inflating the banner view against. */
    public ViewGroup getParentLayout() {
        return parentLayout;
    }

    public Sneaker setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Sneaker sneakCustom(View layout) {
        hide();
        if (parentLayout == null) return this;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLayout.addView(layout, params);
        layout.bringToFront();
        shown = layout;
        layout.postDelayed(hider, duration);
        return this;
    }

    public void hide() {
        if (shown == null) return;
        shown.removeCallbacks(hider);
        ViewGroup parent = (ViewGroup) shown.getParent();
        if (parent != null) parent.removeView(shown);
        shown = null;
    }

    @Override
    public void onClick(View view) {
        hide();
    }
}
