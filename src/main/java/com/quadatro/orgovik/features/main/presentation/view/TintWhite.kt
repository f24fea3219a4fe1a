package com.quadatro.orgovik.features.main.presentation.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

/** Tints the view's background white (the voter card's save button after a next-step tap). */
fun View.tintWhite() {
    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
}
