package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.widget.ProgressBar
import com.quadatro.orgovik.system.extensions.hide

/** Hides the row's spinner (the address list's name for it). */
internal fun ProgressBar.hideProgressBars() = hide()
