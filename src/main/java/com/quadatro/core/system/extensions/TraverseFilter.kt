/*
 * Narrows a view-tree walk to views of type T, calling action on each; the Boolean passed back is
 * untilFirst on a match and false otherwise.
 */
package com.quadatro.core.system.extensions

import android.view.View

inline fun <reified T : View> View.traverse(untilFirst: Boolean = false, noinline action: (T) -> Unit) {
    traverse { view ->
        if (view is T) {
            action(view)
            untilFirst
        } else {
            false
        }
    }
}
