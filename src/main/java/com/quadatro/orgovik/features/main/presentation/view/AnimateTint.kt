package com.quadatro.orgovik.features.main.presentation.view

import android.view.View

/** One tint flash on this view; with [repeat] false it keeps its size and flashes its background. */
fun View.animateTint(repeat: Boolean = true) = ViewTintAnimator.animateTint(this, repeat)

/** One scaled tint flash on [view]. */
fun animateTint(view: View) = ViewTintAnimator.animateTint(view)
