package com.quadatro.orgovik.features.main.presentation.view

import android.view.View

/** The tint flash the task screens play on their next-step button, under their names. */
fun View.animateVisibility() = animateTint()

fun View.animateEnable() = animateTint()
