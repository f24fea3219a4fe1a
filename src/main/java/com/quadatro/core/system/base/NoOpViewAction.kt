/*
 * Defines a private View action whose invoke ignores its argument.
 */
package com.quadatro.core.system.base

import android.view.View

private object NoOpViewAction : (View) -> Unit {
    override fun invoke(view: View) {

    }

}
