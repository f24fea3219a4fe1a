package com.quadatro.orgovik.system.extensions

import androidx.fragment.app.Fragment

/**
 * Shows the sneak bar over this fragment's activity; long is passed on as showSneakOnFragment
 * takes it.
 */
fun Fragment.showSneakOnFragmentWithFlag(
    title: String,
    subtitle: String,
    long: Boolean,
    duration: Int,
    type: SneakType
) = showSneakOnFragment(this, title, subtitle, long, duration, type)
