package com.quadatro.feature_polls.presentation.poll

import android.view.View
import androidx.fragment.app.Fragment

/** The poll screens look their views up in the fragment's current view. */
internal fun Fragment.findCachedViewById(id: Int): View? = view?.findViewById(id)
