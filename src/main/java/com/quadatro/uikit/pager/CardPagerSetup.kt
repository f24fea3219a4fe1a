package com.quadatro.uikit.pager

import androidx.viewpager2.widget.ViewPager2

/**
 * Example: spacing 8, padding 24 moves neighbours 32px inward per page. Each call adds another
 * decoration.
 */
fun ViewPager2.setupCardPager(
    spacing: Int,
    pagerPadding: Int,
    activeCallback: (Float) -> Unit = {},
    inactiveCallback: (Float) -> Unit = {},
    isActivePredicate: () -> Boolean = { true }
) {
    // Shift pages by the spacing plus the pager padding
    this.setPageTransformer(
        CardPageTransformer(
            offset = spacing + pagerPadding,
            activeCallback = activeCallback,
            inactiveCallback = inactiveCallback,
            isActivePredicate = isActivePredicate
        )
    )

    // Add item decoration for spacing between items
    val spacingItemDecoration = SpacingItemDecoration(spacing)
    this.addItemDecoration(spacingItemDecoration)
}
