package com.quadatro.orgovik.features.polls.presentation.view.adapters

import androidx.annotation.ColorRes
import com.quadatro.orgovik.R

/**
 * What a delivery left at a flat, as the flat's answer to the canvassing-material question: the
 * answer [text], the flat button's [color], and the order a tap on the button goes through
 * (nothing, delivered, broken, nothing again).
 */
enum class FlatBtnState(val text: String, @ColorRes val color: Int) {
    NO("Нет", R.color.polls_flat_no),
    YES("Да", R.color.badge_green),
    BROKEN("Брак", R.color.red);

    fun next(): FlatBtnState = values()[(ordinal + 1) % values().size]
}
