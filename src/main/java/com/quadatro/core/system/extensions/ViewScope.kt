package com.quadatro.core.system.extensions

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope of this view, cancelled when the view is detached (see viewCoroutineScope). */
val View.viewScope: CoroutineScope get() = viewCoroutineScope()
