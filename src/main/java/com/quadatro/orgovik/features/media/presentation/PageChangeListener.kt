/*
 * Acts only when the pager rests exactly on a page. It finds that page's image by a tag made of a
 * decoded prefix plus the position and records it as the activity's shared element. It tells the
 * launcher the new index through onSharedElementSync and refreshes the title and description.
 */
package com.quadatro.orgovik.features.media.presentation

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.android.synthetic.main.activity_photo_viewer.*
import strings.StringDecoder

class PageChangeListener(private val activity: PhotoViewerActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionOffset == 0f) {
            val key = StringDecoder.decode(-2008157884181455L) + position
            val view = activity.vpContent
                .findViewWithTag<ImageView>(key)
            // If the page's image is not found, the previous shared element and sync are kept, but
            // the page info still updates.
            if (view != null) {
                activity.sharedElement = KeyedView(
                    key,
                    view
                )
                PhotoViewerActivity.onSharedElementSync.invoke(position)
            }

            activity.updatePageInfo(position)
        }
    }
}
