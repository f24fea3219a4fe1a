/*
 * Links the elastic drag-to-dismiss gesture to the media viewer. While dragging it fades the black
 * background and locks paging, and on dismissal it closes the viewer the way a back press does.
 */
package com.quadatro.feature_media.presentation;

import kotlin.math.MathKt;

import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.quadatro.orgovik.R;
import com.quadatro.uikit.thirdparty.ElasticDragDismissWithoutScroll;


public final class MediaDragListener extends ElasticDragDismissWithoutScroll.DragCallback {
    public final MediaViewerActivity activity;

    public MediaDragListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    /**
     * Alpha is (1 - |elasticOffset|) * 255 rounded: offset 0 gives 255, and offset 0.5 gives
     * 127.5, which rounds to 128. Paging stays enabled only while the offset is zero or negative.
     */
    @Override
    public void onDrag(float elasticOffset, float elasticOffsetPixels,
                       float rawOffset, float rawOffsetPixels) {
        // background fades out as the content is dragged away
        ((FrameLayout) activity.findCachedViewById(R.id.bgView)).setBackgroundColor(
                Color.argb(MathKt.roundToInt((1 - Math.abs(elasticOffset)) * 255),
                        0,0,0)
        );
        ((ViewPager2) activity.findCachedViewById(R.id.vpContent)).setUserInputEnabled(elasticOffset <= 0);
    }

    @Override
    public void onDragDismissed() {
        activity.onBackPressed();
    }

}
