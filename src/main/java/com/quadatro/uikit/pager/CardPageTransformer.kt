package com.quadatro.uikit.pager

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

/**
 * offset is the pixels a page is pulled toward the centre per unit of position.
 */
class CardPageTransformer(
    private val offset: Int,
    private val activeCallback: (Float) -> Unit = {},
    private val inactiveCallback: (Float) -> Unit = {},
    private val isActivePredicate: () -> Boolean = { true }
): ViewPager2.PageTransformer {

    private val minScale = 0.8f      // How small cards get while dragging
    private val minAlpha = 0.5f      // How transparent they fade
    private val minScaleBound = 0.85f
    private val minAlphaBound = 0.7f   // Alpha threshold

    override fun transformPage(view: View, position: Float) {
        val width = view.width
        val height = view.height

        if (position >= -1 && position <= 1) {
            // Within one page range
            // Example: |position| up to 0.7 gives 1 (no callback), 0.85 gives 0.85, 1 gives 0.7.
            val alpha = 1 + minAlphaBound - maxOf(minAlphaBound, abs(position))

            // Report the fade progress once the page is past the alpha threshold
            if(alpha < 1f && alpha > -1f) {
                // Evaluated on every transform call, so the active/inactive choice can change
                // mid-drag.
                if((isActivePredicate)()) {
                    (activeCallback)(alpha)
                } else {
                    (inactiveCallback)(alpha)
                }
            }
        }

        // Apply scale
        val scaleFactor = if (position < 0) {
            // Left card scales according to the current page offset
            1f + position * (1f - minScale)
        } else {
            // Right card scales in proportion to current page offset
            1f + position * (minScale - 1f)
        }

        // Apply alpha
        val alphaFactor = if (position < 0) {
            1f + position * (1f - minAlpha)
        } else {
            1f + position * (minAlpha - 1f)
        }

        // Determine pivot point based on direction
        if (position < 0) {
            // For left card, pivot from right edge center
            view.pivotX = width.toFloat()
            // Pivoting on the edge facing the centre page keeps that edge fixed while the card
            // shrinks.
            view.pivotY = height / 2f
        } else {
            // For right card, pivot from left edge center
            view.pivotX = 0f
            view.pivotY = height / 2f
        }

        // Set transformations
        view.apply {
            // Example: offset 32, position 1 shifts the page 32px left.
            translationX = -offset * position
            // Example: position ±0.5 gives 0.9, ±1 gives 0.8.
            scaleX = scaleFactor
            scaleY = scaleFactor
            // Position 2 gives 0; abs keeps farther pages, e.g. 3 giving -0.5, non-negative.
            alpha = abs(alphaFactor)
        }
    }
}
