package com.quadatro.orgovik.features.territories.presentation.card.view

import android.view.View
import com.quadatro.orgovik.system.extensions.show2

/** The map point screen shows its save button by passing the view as an argument. */
internal fun show2(view: View) = view.show2()
