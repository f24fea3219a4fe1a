/*
 * Moves the store card's header image with the body scroll by passing each vertical scroll
 * position to the image as a negative offset.
 */
package com.quadatro.feature_store.presentation.card

import android.view.View
import com.quadatro.orgovik.R
import com.quadatro.uikit.thirdparty.ParallaxScrimageView

class ParallaxScrollListener(
    private val fragment: StoreCardFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // For example, scrolling down to 120 px gives setOffset(-120). The header is looked up on
        // every event, so requireView throws if the fragment has lost its view.
        fragment.requireView().findViewById<ParallaxScrimageView>(R.id.headImage).setOffset(-scrollY)
    }
}
