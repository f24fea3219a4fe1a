package com.quadatro.orgovik.system.extensions

import androidx.fragment.app.Fragment

/**
 * showSneakOnFragment as the screens call it positionally with a duration and no long flag
 * (`showSneakOnFragment(this, title, message, 2000, SneakType.ATTENTION)`).
 */
fun showSneakOnFragment(
    fragment: Fragment,
    title: String,
    message: String,
    duration: Int,
    sneakType: SneakType = SneakType.SUCCESS,
) = showSneakOnFragment(fragment, title, message, false, duration, sneakType)
