/*
 * Fits the photo viewer's header and footer around the system bars whenever insets are applied.
 * The header is pinned to the top with a height of 56 dp plus the top inset, and padded by that
 * inset. The footer is pinned to the bottom, wraps its content and is padded by the bottom inset.
 * The insets are returned unchanged, so they are not consumed.
 */
package com.quadatro.orgovik.features.media.presentation

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import com.quadatro.orgovik.system.extensions.dpToPx
import kotlinx.android.synthetic.main.activity_photo_viewer.*

class WindowInsetsListener(private val activity: PhotoViewerActivity) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View?, insets: WindowInsets): WindowInsets {
        activity.run {
            val vh = dpToPx(56)
            // E.g. a 72 px top inset where 56 dp is 168 px gives a 240 px header with 72 px top
            // padding, leaving 168 px for its content.
            var root = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                insets.systemWindowInsetTop + vh
            )
            root.gravity = Gravity.TOP
            header.layoutParams = root
            header.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            root = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            root.gravity = Gravity.BOTTOM
            footer.layoutParams = root
            footer.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
        }
        return insets
    }
}
