package com.quadatro.orgovik.system.adapters;

import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class OvershootItemAnimator extends hi.e {

    public OvershootItemAnimator(OvershootInterpolator interpolator) {
        super(interpolator);
    }

    /**
     * Returns a quarter of the inherited c and d values, using integer division: 403 gives 100.
     */
    @Override
    public long y(RecyclerView.ViewHolder viewHolder) {
        return this.c / 4;
    }

    @Override
    public long z(RecyclerView.ViewHolder viewHolder) {
        return this.d / 4;
    }

}
