package app.core

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The media viewers' page transform, as AppHelpers.transformPage does it (AppHelpers itself also
 * carries the type-system and lock internals that keep it out of the build): the page leaving to
 * the left stays as it is, the one coming from the right fades in and grows from 3/4 size in place.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                position < -1 -> alpha = 0.0f
                position <= 0 -> {
                    alpha = 1.0f
                    translationX = 0.0f
                    scaleX = 1.0f
                    scaleY = 1.0f
                }
                position <= 1 -> {
                    alpha = 1 - position
                    translationX = width * -position
                    val scaleFactor = 0.75f + (1 - abs(position)) * 0.25f
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
                else -> alpha = 0.0f
            }
        }
    }
}
