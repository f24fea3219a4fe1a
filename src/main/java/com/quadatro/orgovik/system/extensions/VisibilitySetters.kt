package com.quadatro.orgovik.system.extensions

import android.view.View

/** The task-trees screen's names for gone() and visible(). */
fun View.setGone() = gone()

fun View.setVisible() = visible()
