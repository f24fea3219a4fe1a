/*
 * Tells the media activity which position the pager has come to rest on.
 */
package com.quadatro.feature_media.presentation;

import androidx.viewpager2.widget.ViewPager2;

public final class MediaPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MediaViewerActivity activity;

    public MediaPageChangeCallback(MediaViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only an offset of exactly 0f counts; any fraction between two pages is ignored.
        if (positionOffset == 0f) {
            activity.onPageSettled(position);
        }
    }
}
