/*
 * Turns off nested scrolling for a RecyclerView whose tag is not a Long, including a null tag;
 * views tagged with a Long keep their setting.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import androidx.recyclerview.widget.RecyclerView

internal object RecyclerViewTagInitializer : (RecyclerView) -> Unit  {

    override fun invoke(view: RecyclerView) {
        if (view.tag as? Long == null) {
            view.isNestedScrollingEnabled = false
        }
    }
}
