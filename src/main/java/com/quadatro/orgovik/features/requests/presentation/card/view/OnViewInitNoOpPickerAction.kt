/*
 * A no-op callback taking an index and a view; it ignores both.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.view.View

object OnViewInitNoOpPickerAction : (Int, View) -> Unit {
    override fun invoke(index: Int, view: View) {}
}
