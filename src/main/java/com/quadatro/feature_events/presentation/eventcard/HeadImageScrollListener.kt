/*
 * Keeps the header image's parallax offset tied to the scroll position of the view this listener
 * is attached to.
 */
package com.quadatro.feature_events.presentation.eventcard

import android.view.View
import com.quadatro.orgovik.R
import com.quadatro.uikit.thirdparty.ParallaxScrimageView

internal class HeadImageScrollListener(private val fragment: EventCardFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Scrolling down to 120 px sets the offset to -120; requireView throws while the fragment
        // has no view.
        fragment.requireView().findViewById<ParallaxScrimageView>(R.id.headImage).setOffset(-scrollY)
    }
}
