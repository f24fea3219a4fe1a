/*
 * Moves the fragment's header image up by the vertical scroll distance of the scrolled view each
 * time it scrolls, so the header follows the content.
 */
package com.quadatro.feature_polls.presentation.poll

import android.view.View
import com.quadatro.orgovik.R
import com.quadatro.uikit.thirdparty.ParallaxScrimageView

class ParallaxScrollListener(
    private val fragment: PollDescFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(scrollView: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (fragment.findCachedViewById(R.id.headImage) as ParallaxScrimageView).setOffset(-scrollY)
    }
}
