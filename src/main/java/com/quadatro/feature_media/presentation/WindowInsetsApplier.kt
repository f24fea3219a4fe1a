/*
 * Lays the viewer's header and footer out around the system bars each time window insets are
 * applied: the header grows by the top inset and pads its content below it, and the footer pads
 * its bottom by the bottom inset.
 */
package com.quadatro.feature_media.presentation

import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import com.quadatro.core.system.extensions.dpToPx
import kotlinx.android.synthetic.main.activity_media_viewer.*

class WindowInsetsApplier(val activity: MediaViewerActivity) :
    View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {

        // Example: a top inset of 24 px makes the header 24 px taller than dpToPx(56) and gives it
        // 24 px of top padding.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            activity.dpToPx(56) + insets.systemWindowInsetTop
        ).apply {
            gravity = Gravity.TOP
        }
        activity.header.layoutParams = layoutParams
        activity.header.setPadding(0, insets.systemWindowInsetTop, 0, 0)

        val layoutParams2 = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        activity.footer.layoutParams = layoutParams2
        activity.footer.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
        // Returned unconsumed, so the decor view's children still receive them.
        return insets;
    }

}
