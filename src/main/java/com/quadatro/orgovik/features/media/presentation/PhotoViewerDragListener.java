/*
 * Drives the photo viewer's drag-to-dismiss gesture: during a drag it fades the black backdrop and
 * locks paging, and a completed dismiss goes through the activity's back handling.
 */
package com.quadatro.orgovik.features.media.presentation;

import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.quadatro.orgovik.R;
import com.quadatro.uikit.thirdparty.ElasticDragDismissWithoutScroll;

public final class PhotoViewerDragListener extends ElasticDragDismissWithoutScroll.Callback {

    public final PhotoViewerActivity activity;

    public PhotoViewerDragListener(PhotoViewerActivity activity) {
        this.activity = activity;
    }

    /**
     * Alpha is round((1 - |offset|) * 255); for offset 0.5 that is 127.5, rounded to 128. Paging
     * stays enabled only while offset is zero or negative.
     */
    @Override
    public void onDrag(float offset, float offsetPx, float rawOffset, float rawOffsetPx) {
        ((FrameLayout) activity.findView(R.id.bgView)).setBackgroundColor(Color.argb(kotlin.math.MathKt.roundToInt((1 - Math.abs(offset)) * 255), 0, 0, 0));
        ((ViewPager2) activity.findView(R.id.vpContent)).setUserInputEnabled(offset <= 0.0f);
    }

    @Override
    public void onDismiss() {
        activity.onBackPressed();
    }
}
