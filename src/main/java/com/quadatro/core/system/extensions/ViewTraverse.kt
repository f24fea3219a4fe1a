package com.quadatro.core.system.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Visits this view, then its descendants depth first, until [action] returns true. Returns whether
 * it did.
 */
fun View.traverse(action: (View) -> Boolean): Boolean {
    if (action(this)) return true
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            if (getChildAt(i).traverse(action)) return true
        }
    }
    return false
}
