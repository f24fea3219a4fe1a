package com.quadatro.orgovik.system.adapters;

import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class OvershootItemAnimator extends animators.InterpolatedItemAnimator {

    public OvershootItemAnimator(OvershootInterpolator interpolator) {
        super(interpolator);
    }

    /**
     * Returns a quarter of the add and remove durations, using integer division: 403 gives 100.
     */
    @Override
    public long getAddDelay(RecyclerView.ViewHolder viewHolder) {
        return getAddDuration() / 4;
    }

    @Override
    public long getRemoveDelay(RecyclerView.ViewHolder viewHolder) {
        return getRemoveDuration() / 4;
    }

}
